/*
 * Forwards ad lifecycle callbacks to an optional AdEventListener, renaming some of them on the
 * way. A dismiss is reported as onAdClosed, an error passes on only its response, and onAdShown is
 * reported as onAdLoaded. Every forward is skipped when the listener is null, and onAdLoaded and
 * visibility changes are dropped.
 */
package app.ads2;

import app.ads.AdEventListener;

public final class AdEventListenerAdapter extends AdEventAdapter {
    public final AdEventListener listener;

    public AdEventListenerAdapter(AdEventListener adEventListener) {
        this.listener = adEventListener;
    }

    @Override
    public final void onError(AdError2 request) {
        AdEventListener listener = this.listener;
        if (listener != null) {
            // Only the response carried by the error reaches the listener, not the error object
            // itself.
            listener.onAdFailedToLoad(request.getResponse());
        }
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdImpression() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public final void onAdOpened() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public final void onAdClicked() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final void onAdDismissed() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final void onAdShown() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            // The listener's loaded callback fires here, when the ad is shown, because the
            // adapter's own onAdLoaded does nothing.
            listener.onAdLoaded();
        }
    }

    @Override
    public final void onVisibilityChanged(int i) {
    }
}
