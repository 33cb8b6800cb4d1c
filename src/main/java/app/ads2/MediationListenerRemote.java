package app.ads2;

import android.os.RemoteException;

/**
 * Stand-in for the remote listener a MediationListenerProxy hands a mediation adapter's events on to.
 * The tree does not carry this remote protocol (its transaction codes), so this is a plain interface
 * with the calls the forwarders make; each call may fail with RemoteException.
 */
public interface MediationListenerRemote {
    void onAdLoaded() throws RemoteException;

    void onAdFailedToLoad(AdError2 error) throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdClicked() throws RemoteException;

    void onAppEvent(String name, String info) throws RemoteException;
}
