package app.ads2;

/**
 * The queued part of a custom click gesture on a native ad: the click is handled as a user
 * interaction on the ad's bound view, with no clicked asset view.
 */
public final class CustomClickTask implements Runnable {
    public final InternalNativeAd owner;
    public final boolean isCustomHolder;

    public CustomClickTask(InternalNativeAd owner, boolean isCustomHolder) {
        this.owner = owner;
        this.isCustomHolder = isCustomHolder;
    }

    @Override
    public final void run() {
        synchronized (this.owner) {
            AdRequestCallback ad = this.owner.currentAd;
            // The ad view may have been unbound since the gesture was queued.
            if (ad != null) {
                this.owner.onUserInteraction(ad.getView(), null, ad.getOtherViewMap(), ad.getExtras(), this.isCustomHolder);
            }
        }
    }
}
