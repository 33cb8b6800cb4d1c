/*
 * Wraps a remote native ad for the app. The constructor reads the image list and the icon over the
 * binder once and keeps local copies, while getStarRating asks the remote ad on each call.
 */
package app.ads2;

import android.os.IBinder;
import android.os.RemoteException;

import app.ads.VideoController;
import app.parse.AppLogs;

import java.util.ArrayList;
import java.util.List;

import nativead.NativeAdSource;
import nativead.NativeImage;

/**
 * The loaded native ad handed to the app: text assets are read from the remote ad when asked,
 * images and icon are copied once here.
 */
public final class NativeAdAssets extends NativeAdSource {
    public final NativeAdAssetSource remote;
    public final List<NativeImage> images = new ArrayList<>();
    public final NativeImage icon;
    public final VideoController videoController = new VideoController();

    public NativeAdAssets(NativeAdAssetSource remote) {
        this.remote = remote;
        NativeImage iconImage = null;
        try {
            // A RemoteException here skips the rest of the list but keeps the images already
            // added, and the icon is still read below.
            List remoteImages = remote.getImages();
            if (remoteImages != null) {
                for (Object item : remoteImages) {
                    // Items that are not binders, or whose binder gives no image interface, are
                    // dropped without notice.
                    IconDrawable image = item instanceof IBinder ? NativeAdImageStub.asInterface((IBinder) item) : null;
                    if (image != null) {
                        this.images.add(new DrawableCallbackAdapter(image));
                    }
                }
            }
        } catch (RemoteException e) {
            AppLogs.logError("", e);
        }
        try {
            IconDrawable remoteIcon = remote.getIcon();
            if (remoteIcon != null) {
                iconImage = new DrawableCallbackAdapter(remoteIcon);
            }
        } catch (RemoteException e) {
            AppLogs.logError("", e);
        }
        // Stays null when the ad has no icon or the icon call failed.
        this.icon = iconImage;
    }

    @Override
    public final Double getStarRating() {
        try {
            double rating = this.remote.getStarRating();
            // -1 is sent when the ad has no rating.
            return rating == -1.0d ? null : Double.valueOf(rating);
        } catch (RemoteException e) {
            // A failed call also yields null, so callers cannot tell a lost connection from a
            // missing rating.
            AppLogs.logError("", e);
            return null;
        }
    }
}
