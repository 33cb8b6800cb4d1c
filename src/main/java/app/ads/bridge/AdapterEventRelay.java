/*
 * Relays show-time events of one interstitial to its mediation listener, passing the adapter with
 * each: onShown becomes onInterstitialOpened and onSuccess becomes onInterstitialClosed.
 */
package app.ads.bridge;

import app.ads.AdCallback;

import ads.mediation.CatchMarker;

import com.google.ads.mediation.AbstractAdViewAdapter;

import app.ads2.MediationListenerProxy;

// Forwards AdCallback events to the mediation listener.
public final class AdapterEventRelay extends AdCallback {
    public final AbstractAdViewAdapter adapter;

    public final CatchMarker listener;

    public AdapterEventRelay(AbstractAdViewAdapter adapter, CatchMarker listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    /**
     * onSuccess is reported as the ad closing, not as a load result.
     */
    @Override
    public final void onSuccess() {
        ((MediationListenerProxy) listener).onInterstitialClosed(adapter);
    }

    @Override
    public final void onShown() {
        ((MediationListenerProxy) listener).onInterstitialOpened(adapter);
    }
}
