/*
 * Passes banner ad events and app events from an adapter on to the mediation listener. A load
 * failure goes through the proxy's onBannerFailed together with the adapter. Every other event
 * follows the same steps: check for the main UI thread, log the event, then call the matching
 * method on the proxy's remote object. A RemoteException from that call is logged, not thrown.
 */
package app.ads.bridge;

import android.os.RemoteException;

import app.ads.AdEventListener;

import app.ads.AdFailure;

import com.google.ads.mediation.AbstractAdViewAdapter;

import app.ads2.MediationListenerProxy;
import app.ads2.Continuable;

import ads.mediation.GotoMarker;

import appevents.AppEventHandler;

import logging.AdLog;

import app.common.Preconditions;

// Forwards ad and app events to the mediation listener.
public final class AdapterListenerForwarder extends AdEventListener implements AppEventHandler, Continuable {
    public final AbstractAdViewAdapter adapter;

    /**
     * Declared as GotoMarker, but every method casts it to MediationListenerProxy, so another
     * implementation fails with ClassCastException.
     */
    public final GotoMarker listener;

    public AdapterListenerForwarder(AbstractAdViewAdapter adapter, GotoMarker listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        MediationListenerProxy proxy = (MediationListenerProxy) listener;
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.logInfo("Adapter called onAdClicked.");
        // Catching the RemoteException lets the adapter's callback return normally, so later
        // events are still forwarded after a failed remote call.
        try {
            proxy.remote.onAdClicked();
        } catch (RemoteException e) {
            AdLog.logRemoteError("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAdFailedToLoad(AdFailure error) {
        ((MediationListenerProxy) listener).onBannerFailed(adapter, error);
    }

    @Override
    public final void onAdLoaded() {
        MediationListenerProxy proxy = (MediationListenerProxy) listener;
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.logInfo("Adapter called onAdLoaded.");
        try {
            proxy.remote.onAdLoaded();
        } catch (RemoteException e) {
            AdLog.logRemoteError("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAdOpened() {
        MediationListenerProxy proxy = (MediationListenerProxy) listener;
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.logInfo("Adapter called onAdOpened.");
        try {
            proxy.remote.onAdOpened();
        } catch (RemoteException e) {
            AdLog.logRemoteError("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAppEvent(String name, String info) {
        MediationListenerProxy proxy = (MediationListenerProxy) listener;
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.logInfo("Adapter called onAppEvent.");
        try {
            // The app event's name and info are passed to the remote listener unchanged.
            proxy.remote.onAppEvent(name, info);
        } catch (RemoteException e) {
            AdLog.logRemoteError("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAdClosed() {
        MediationListenerProxy proxy = (MediationListenerProxy) listener;
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.logInfo("Adapter called onAdClosed.");
        try {
            proxy.remote.onAdClosed();
        } catch (RemoteException e) {
            AdLog.logRemoteError("#007 Could not call remote method.", e);
        }
    }
}
