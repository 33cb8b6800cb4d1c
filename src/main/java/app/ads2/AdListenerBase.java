package app.ads2;

/**
 * Ad events with no-op defaults; ListenerAdapter and AdListenerAdapter override the ones they
 * forward.
 */
public abstract class AdListenerBase {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdError2 adError) {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onEvent(AdError2 adError) {
    }

    public void onDestroy() {
    }
}
