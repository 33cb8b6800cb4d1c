package app.ads2;

import android.os.RemoteException;

import ads.mediation.CatchMarker;
import ads.mediation.GotoMarker;

import app.ads.AdError;
import app.common.Preconditions;

import com.google.ads.mediation.AbstractAdViewAdapter;

import logging.AdLog;

/**
 * The listener a mediation adapter reports its ad's events to: hands each event on to the remote
 * mediation adapter listener. The remote's method names follow this tree's renaming; what counts
 * is the transaction code each sends (6 loaded, 2 closed, 5 opened, 23 load failed with an error,
 * as the receiving DelegatingAdCallback and the RTB callbacks read them).
 */
public final class MediationListenerProxy implements CatchMarker, GotoMarker {
    public final AdCallback remote;

    public MediationListenerProxy(AdCallback remote) {
        this.remote = remote;
    }

    public final void onInterstitialLoaded(AbstractAdViewAdapter adapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.logInfo("Adapter called onAdLoaded.");
        try {
            remote.onAdClosed(); // code 6
        } catch (RemoteException e) {
            AdLog.logRemoteError("#007 Could not call remote method.", e);
        }
    }

    public final void onInterstitialFailed(AbstractAdViewAdapter adapter, AdError error) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.logInfo("Adapter called onAdFailedToLoad with error. ErrorCode: " + error.code
                + ". ErrorMessage: " + error.message + ". ErrorDomain: " + error.domain);
        try {
            remote.onAdRewarded(error.toResponseInfo()); // code 23
        } catch (RemoteException e) {
            AdLog.logRemoteError("#007 Could not call remote method.", e);
        }
    }

    public final void onInterstitialOpened(AbstractAdViewAdapter adapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.logInfo("Adapter called onAdOpened.");
        try {
            remote.showAd(); // code 5
        } catch (RemoteException e) {
            AdLog.logRemoteError("#007 Could not call remote method.", e);
        }
    }

    public final void onInterstitialClosed(AbstractAdViewAdapter adapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.logInfo("Adapter called onAdClosed.");
        try {
            remote.onAdLeftApplication(); // code 2
        } catch (RemoteException e) {
            AdLog.logRemoteError("#007 Could not call remote method.", e);
        }
    }
}
