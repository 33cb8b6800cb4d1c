package com.google.ads.mediation;

import interstitial.InterstitialAd;

/**
 * Base of the mediation adapters that serve the ads client's own ads to the mediation layer. An
 * interstitial that such an adapter has loaded is kept here until it is shown.
 */
public abstract class AbstractAdViewAdapter {
    public InterstitialAd zzb;
}
