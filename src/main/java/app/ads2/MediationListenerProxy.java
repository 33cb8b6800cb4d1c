/*
 * Forwards a mediation adapter's ad events to the MediationListenerRemote it was built with. Each
 * forwarder first checks that it runs on the main thread, then logs the event, then calls the
 * remote. The adapter argument is never read. Both failure callbacks go through one shared helper.
 */
package app.ads2;

import android.os.RemoteException;

import ads.mediation.CatchMarker;
import ads.mediation.GotoMarker;

import app.ads.AdFailure;
import app.common.Preconditions;

import com.google.ads.mediation.AbstractAdViewAdapter;

import logging.AdLog;

/**
 * The listener mediation adapters report their banner and interstitial events to: each event is
 * checked to come on the main thread, logged, and handed on to the remote listener it holds. A
 * RemoteException is logged and swallowed.
 */
public final class MediationListenerProxy implements CatchMarker, GotoMarker {
    /**
     * Receives every forwarded call; it is set once, in the constructor.
     */
    public final MediationListenerRemote remote;

    public MediationListenerProxy(MediationListenerRemote remote) {
        this.remote = remote;
    }

    /**
     * Banner and interstitial load failures are reported in the same way.
     */
    public final void onBannerFailed(AbstractAdViewAdapter adapter, AdFailure error) {
        reportFailure(error);
    }

    public final void onInterstitialFailed(AbstractAdViewAdapter adapter, AdFailure error) {
        reportFailure(error);
    }

    public final void onInterstitialLoaded(AbstractAdViewAdapter adapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.logInfo("Adapter called onAdLoaded.");
        try {
            remote.onAdLoaded();
        } catch (RemoteException e) {
            AdLog.logRemoteError("#007 Could not call remote method.", e);
        }
    }

    public final void onInterstitialOpened(AbstractAdViewAdapter adapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.logInfo("Adapter called onAdOpened.");
        try {
            remote.onAdOpened();
        } catch (RemoteException e) {
            AdLog.logRemoteError("#007 Could not call remote method.", e);
        }
    }

    public final void onInterstitialClosed(AbstractAdViewAdapter adapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.logInfo("Adapter called onAdClosed.");
        try {
            remote.onAdClosed();
        } catch (RemoteException e) {
            AdLog.logRemoteError("#007 Could not call remote method.", e);
        }
    }

    /**
     * Logs the failure's code and message, then passes the AdFailure, converted by toResponseInfo,
     * to onAdFailedToLoad.
     */
    private void reportFailure(AdFailure error) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        // For example, code 3 with message "No fill" logs "Adapter called onAdFailedToLoad with
        // error 3: No fill".
        AdLog.logInfo("Adapter called onAdFailedToLoad with error " + error.code + ": " + error.message);
        try {
            remote.onAdFailedToLoad(error.toResponseInfo());
        } catch (RemoteException e) {
            AdLog.logRemoteError("#007 Could not call remote method.", e);
        }
    }
}
