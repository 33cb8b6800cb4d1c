package app.ads2;

import android.os.RemoteException;

/**
 * The events an interstitial ad service reports to its listener (AdServiceDelegate.setListener):
 * a failed request (with the error, or only its code), load, open, click, close, impression and
 * leaving the app.
 */
public abstract class AdListenerCallbacks {
    public abstract void onRequest(AdError2 error) throws RemoteException;

    public abstract void onAdLoaded() throws RemoteException;

    public abstract void onError(int errorCode) throws RemoteException;

    public abstract void onAdClicked() throws RemoteException;

    public abstract void onAdOpened() throws RemoteException;

    public abstract void onAdClosed() throws RemoteException;

    public abstract void onAdImpression() throws RemoteException;

    public abstract void onAdLeftApplication() throws RemoteException;
}
