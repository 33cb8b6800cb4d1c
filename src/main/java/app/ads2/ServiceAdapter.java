/*
 * Adapts a remote native ad asset source to NativeAdSource. The constructor reads images, assets
 * and the icon once into local adapters. Each remote call has its own try block, so a
 * RemoteException is logged and leaves only that part empty or null. The star rating is fetched
 * remotely on every call.
 */
package app.ads2;

import android.os.IBinder;
import android.os.RemoteException;

import nativead.NativeAdSource;
import nativead.NativeImage;
import app.parse.AppLogs;

import java.util.ArrayList;
import java.util.List;

public final class ServiceAdapter extends NativeAdSource {
    public final List<NativeImage> firstList = new ArrayList<>();
    public final NativeAdAssetSource remoteService;
    public final DrawableCallbackAdapter firstRemoteItem;
    public final List<Object> secondList = new ArrayList<>();

    public ServiceAdapter(NativeAdAssetSource nativeAdAssetSource) {
        this.remoteService = nativeAdAssetSource;
        DrawableCallbackAdapter iconAdapter = null;
        try {
            List images = this.remoteService.getImages();
            if (images != null) {
                for (Object item : images) {
                    // Items that are not IBinder, or whose binder yields no interface, are
                    // skipped, so the list may be shorter than the remote one.
                    IconDrawable image = item instanceof IBinder ? NativeAdImageStub.asInterface((IBinder) item) : null;
                    if (image != null) {
                        this.firstList.add(new DrawableCallbackAdapter(image));
                    }
                }
            }
        } catch (RemoteException e) {
            AppLogs.logError("", e);
        }
        try {
            List reasons = this.remoteService.getAvailableAssets();
            if (reasons != null) {
                for (Object item : reasons) {
                    IdentifierService reason = item instanceof IBinder ? MuteThisAdReasonStub.asInterface((IBinder) item) : null;
                    if (reason != null) {
                        this.secondList.add(new StringResult(reason));
                    }
                }
            }
        } catch (RemoteException e) {
            AppLogs.logError("", e);
        }
        try {
            IconDrawable icon = this.remoteService.getIcon();
            if (icon != null) {
                iconAdapter = new DrawableCallbackAdapter(icon);
            }
        } catch (RemoteException e) {
            AppLogs.logError("", e);
        }
        // Stays null when the remote side has no icon or the call failed.
        this.firstRemoteItem = iconAdapter;
        try {
            if (this.remoteService.getComponents() != null) {
                new ExtraWrapper(this.remoteService.getComponents());
            }
        } catch (RemoteException e) {
            AppLogs.logError("", e);
        }
    }

    @Override
    public final Double getStarRating() {
        // A remote value of -1.0 means no rating and is returned as null, as is a failed call.
        try {
            double value = this.remoteService.getStarRating();
            if (value == -1.0d) {
                return null;
            }
            return Double.valueOf(value);
        } catch (RemoteException e) {
            AppLogs.logError("", e);
            return null;
        }
    }
}
