package app.ads2;

import app.parse.FunctionArgs;

/**
 * Ends an interstitial load: clears the loader's pending load, then hands the ad to the caller's
 * callback, or, on failure, reports the error to the loader's listener and tells the callback.
 */
public final class LoadCompletion implements ResultCallback7<AdPayload> {
    public final InterstitialAdLoader owner;
    public final AdLoadCallback<? super AdPayload> callback;
    public final AdRequestLoader adLoader;

    public LoadCompletion(InterstitialAdLoader owner, AdLoadCallback<? super AdPayload> callback, AdRequestLoader adLoader) {
        this.owner = owner;
        this.callback = callback;
        this.adLoader = adLoader;
    }

    @Override
    public final void onSuccess(AdPayload ad) {
        synchronized (owner) {
            owner.pendingFuture = null;
            callback.onSuccess(ad);
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        synchronized (owner) {
            owner.pendingFuture = null;
            owner.requestParams.onResult2(FunctionArgs.toAdError(throwable));
            callback.onFailure();
        }
    }
}
