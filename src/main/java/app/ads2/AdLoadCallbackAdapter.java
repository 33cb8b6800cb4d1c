/*
 * Bridges load-result notifications to a typed AdLoadCallback. A failure forwards the error's
 * response, and a success hands over the ad object fixed at construction. Each call is skipped
 * when the callback is null, and success is also skipped when the ad is null.
 */
package app.ads2;

import app.ads.AdLoadCallback;

public final class AdLoadCallbackAdapter<AdT> extends AdLoadCallbackStub {
    public final AdLoadCallback<AdT> callback;
    public final AdT ad;

    public AdLoadCallbackAdapter(AdLoadCallback<AdT> callback, AdT ad) {
        this.callback = callback;
        this.ad = ad;
    }

    public final void onAdLoadFailed(AdError2 adError) {
        if (this.callback != null) {
             this.callback.onAdFailedToLoad(adError.getResponse());
        }
    }

    public final void onAdLoaded() {
        if (this.callback != null) {
            AdT ad = this.ad;
            if (ad != null) {
                this.callback.onAdLoaded(ad);
            }
        }
    }
}
