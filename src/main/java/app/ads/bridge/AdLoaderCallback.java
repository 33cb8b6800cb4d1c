/*
 * Once an interstitial loads, stores it in the adapter's zzb field, attaches an AdapterEventRelay
 * so later show events reach the same listener, and only then reports the load. A failed load is
 * passed straight to the listener. The listener must be a MediationListenerProxy at runtime,
 * because both callbacks cast it.
 */
package app.ads.bridge;

import app.ads.AdFailure;

import com.google.ads.mediation.AbstractAdViewAdapter;

import app.ads2.MediationListenerProxy;

import interstitial.InterstitialAd;

import interstitial.LoadCallback;

import ads.mediation.CatchMarker;

// Stores a loaded interstitial on the adapter and reports the load result to the mediation listener.
public final class AdLoaderCallback extends LoadCallback {
    public final AbstractAdViewAdapter adapter;

    public final CatchMarker listener;

    public AdLoaderCallback(AbstractAdViewAdapter adapter, CatchMarker listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onLoadFailed(AdFailure error) {
        ((MediationListenerProxy) listener).onInterstitialFailed(adapter, error);
    }

    @Override
    public final void onLoadSucceeded(Object object) {
        InterstitialAd ad = (InterstitialAd) object;
        adapter.zzb = ad;
        // The relay is installed before onInterstitialLoaded, so events from showing the ad
        // already have a handler.
        ad.setCallback(new AdapterEventRelay(adapter, listener));
        ((MediationListenerProxy) listener).onInterstitialLoaded(adapter);
    }
}
