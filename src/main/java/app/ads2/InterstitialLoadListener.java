package app.ads2;

import app.ads.AdCallback;
import interstitial.LoadCallback;

/**
 * The ad listener an interstitial's manager reports to (the event each method stands for is the
 * one AdEventListenerAdapter gives it): the load ends in the load callback, and the opening and
 * dismissal of the shown ad go to the ad's full-screen callback.
 */
public final class InterstitialLoadListener extends AdEventAdapter {
    public final InterstitialAdImpl ad;
    public final LoadCallback loadCallback;

    public InterstitialLoadListener(InterstitialAdImpl ad, LoadCallback loadCallback) {
        this.ad = ad;
        this.loadCallback = loadCallback;
    }

    /** Loaded. */
    @Override
    public final void onAdShown() {
        this.loadCallback.onLoadSucceeded(this.ad);
    }

    /** Failed to load. */
    @Override
    public final void onError(AdError2 error) {
        this.loadCallback.onLoadFailed(error.getResponse());
    }

    @Override
    public final void onAdOpened() {
        AdCallback callback = this.ad.callback;
        if (callback != null) {
            callback.onShown();
        }
    }

    /** Dismissed. */
    @Override
    public final void onAdDismissed() {
        AdCallback callback = this.ad.callback;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public final void onVisibilityChanged(int i) {
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdImpression() {
    }
}
