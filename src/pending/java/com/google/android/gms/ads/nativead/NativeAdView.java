package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.ads2.NativeAdAssets;
import app.ads2.NativeAdViewDelegate;
import app.ads2.NativeAdViewDelegateFactory;
import app.dynamic.ObjectWrapper;

import logging.AdLog;

import nativead.NativeAdSource;

/**
 * The app's layout for one native ad. The app tells it which of its views shows which asset, then
 * hands it the ad; each asset view is registered with the ads client's view delegate under its
 * asset name, so that the client can track impressions and clicks on them.
 */
public final class NativeAdView extends FrameLayout {
    public final NativeAdViewDelegate delegate;

    public NativeAdView(Context context) {
        super(context);
        this.delegate = NativeAdViewDelegateFactory.create(this);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.delegate = NativeAdViewDelegateFactory.create(this);
    }

    public void setMediaView(MediaView view) {
        setAssetView("media", view);
    }

    public void setHeadlineView(View view) {
        setAssetView("headline", view);
    }

    public View getHeadlineView() {
        return getAssetView("headline");
    }

    public void setBodyView(View view) {
        setAssetView("body", view);
    }

    public View getBodyView() {
        return getAssetView("body");
    }

    public void setCallToActionView(View view) {
        setAssetView("call_to_action", view);
    }

    public View getCallToActionView() {
        return getAssetView("call_to_action");
    }

    public void setIconView(View view) {
        setAssetView("icon", view);
    }

    public View getIconView() {
        return getAssetView("icon");
    }

    public void setPriceView(View view) {
        setAssetView("price", view);
    }

    public View getPriceView() {
        return getAssetView("price");
    }

    public void setStarRatingView(View view) {
        setAssetView("star_rating", view);
    }

    public View getStarRatingView() {
        return getAssetView("star_rating");
    }

    public void setStoreView(View view) {
        setAssetView("store", view);
    }

    public View getStoreView() {
        return getAssetView("store");
    }

    public void setAdvertiserView(View view) {
        setAssetView("advertiser", view);
    }

    public View getAdvertiserView() {
        return getAssetView("advertiser");
    }

    /** Hands the ad to the view delegate, which binds it to the asset views registered so far. */
    public void setNativeAd(NativeAdSource nativeAd) {
        try {
            delegate.setCertificateCallback(ObjectWrapper.wrap(((NativeAdAssets) nativeAd).remote));
        } catch (RemoteException e) {
            AdLog.logError("Unable to call setNativeAd on delegate", e);
        }
    }

    private void setAssetView(String assetName, View view) {
        try {
            delegate.attachCallback(assetName, ObjectWrapper.wrap(view));
        } catch (RemoteException e) {
            AdLog.logError("Unable to call setAssetView on delegate", e);
        }
    }

    private View getAssetView(String assetName) {
        try {
            return (View) ObjectWrapper.unwrap(delegate.getCallback(assetName));
        } catch (RemoteException e) {
            AdLog.logError("Unable to call getAssetView on delegate", e);
            return null;
        }
    }
}
