/*
 * Copies a native ad's assets into public fields, all at once in the constructor. Text fields,
 * star rating and media view are read from the source's remote object. Each read has its own try
 * block, so a RemoteException is logged and leaves only that field unset. Images and icon are
 * taken directly from the source's fields.
 */
package app.ads.bridge;

import android.os.Bundle;
import android.os.RemoteException;

import app.ads.VideoController;

import app.ads2.NativeAdAssets;

import app.dynamic.CertificateCallback;
import app.dynamic.ObjectWrapper;

import java.util.List;

import logging.AdLog;

import nativead.NativeAdSource;
import nativead.NativeImage;

/**
 * Contains the assets of a native ad. Assets that cannot be read from the remote ad stay null.
 */
public final class NativeAdDataHolder {
    public String headline;
    public List<NativeImage> images;
    public String body;
    public Double starRating;
    public String advertiser;
    public String callToAction;
    public String store;
    public String price;
    public NativeImage icon;
    /**
     * Starts as an empty Bundle that the constructor never fills, so it is non-null right after
     * construction.
     */
    public Bundle extras = new Bundle();
    public VideoController listener;
    public Object mediaView;
    public boolean overrideImages;
    public boolean overrideClickHandling;

    /**
     * Every read casts ad to NativeAdAssets, so any other NativeAdSource throws
     * ClassCastException, which the RemoteException handlers do not catch.
     */
    public NativeAdDataHolder(NativeAdSource ad) {
        try {
            headline = ((NativeAdAssets) ad).remote.getHeadline();
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }

        images = ((NativeAdAssets) ad).images;

        try {
            body = ((NativeAdAssets) ad).remote.getBody();
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }

        icon = ((NativeAdAssets) ad).icon;

        try {
            callToAction = ((NativeAdAssets) ad).remote.getCallToAction();
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }

        try {
            advertiser = ((NativeAdAssets) ad).remote.getAdvertiser();
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }

        // A rating of -1 means that the ad has no rating.
        try {
            double star = ((NativeAdAssets) ad).remote.getStarRating();
            // The comparison is exact: a remote 4.5 is boxed into starRating, while -1 leaves it
            // null.
            if (star != -1) {
                starRating = star;
            }
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }

        try {
            store = ((NativeAdAssets) ad).remote.getStore();
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }

        try {
            price = ((NativeAdAssets) ad).remote.getPrice();
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }

        try {
            CertificateCallback mediaView = ((NativeAdAssets) ad).remote.getMediaView();
            if (mediaView != null) {
                // The remote returns a wrapped object; unwrapping it yields the value stored in
                // mediaView. A null wrapper leaves the field null.
                this.mediaView = ObjectWrapper.unwrap(mediaView);
            }
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }
        // Set after all asset reads, whether or not any of them failed.
        overrideImages = true;
        overrideClickHandling = true;

        try {
            // Only a non-null remote controller is handed to the source's videoController through
            // setVideoController.
            if (((NativeAdAssets) ad).remote.getVideoController() != null) {
                ((NativeAdAssets) ad).videoController
                        .setVideoController(((NativeAdAssets) ad).remote.getVideoController());
            }
        }
        catch (RemoteException e) {
            AdLog.logError("Exception occurred while getting video controller", e);
        }

        // This assignment is outside the try block, so listener holds the source's videoController
        // even when the remote lookup failed.
        listener = ((NativeAdAssets) ad).videoController;
    }
}
