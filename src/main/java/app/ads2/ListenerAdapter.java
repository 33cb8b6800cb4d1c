package app.ads2;

import app.ads.AdCallback;

public final class ListenerAdapter extends AdListenerBase implements ServiceOptions {
    public AdCallback listener;

    /**
     * Forwards only when a callback is set: loaded maps to onSuccess, opened to onShown, errors are
     * converted for onFailure.
     */
    @Override
    public final void onAdLoaded() {
        AdCallback adCallback = this.listener;
        if (adCallback != null) {
            adCallback.onSuccess();
        }
    }

    @Override
    public final void onAdOpened() {
        AdCallback adCallback = this.listener;
        if (adCallback != null) {
            adCallback.onShown();
        }
    }

    @Override
    public final void onAdFailedToLoad(AdError2 adError2) {
        AdCallback adCallback = this.listener;
        if (adCallback != null) {
            adCallback.onFailure(adError2.getError());
        }
    }

    @Override
    public final void onAdClosed() {
    }
}
