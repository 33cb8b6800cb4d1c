package interstitial;

import app.ads.AdFailure;

/** Told how an interstitial load ended: with the loaded {@link InterstitialAd}, or with the error. */
public abstract class LoadCallback {
    public abstract void onLoadSucceeded(Object ad);

    public abstract void onLoadFailed(AdFailure error);
}
