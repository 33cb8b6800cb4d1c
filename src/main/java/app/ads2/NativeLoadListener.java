/*
 * Keeps the holder's current ad view holder in step with load results, working under the holder's
 * monitor.
 */
package app.ads2;

public final class NativeLoadListener implements AdLoadCallback {
    public final NativeAdHolder owner;


    @Override
    public final void onFailure() {
        synchronized (owner) {
            owner.adViewHolder = null;
        }
    }

    @Override
    public final void onSuccess(Object nativeContentAd) {
        AdViewHolder holder = (AdViewHolder) nativeContentAd;
        synchronized (owner) {
            // Any previous holder is destroyed before the new one is stored and executed. A
            // failure only clears the reference and destroys nothing.
            if (owner.adViewHolder != null) {
                owner.adViewHolder.destroy2();
            }
            owner.adViewHolder = holder;
            owner.adViewHolder.execute();
        }
    }

    public NativeLoadListener(NativeAdHolder nativeAdHolder) {
        this.owner = nativeAdHolder;
    }
}
