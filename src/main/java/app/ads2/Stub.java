package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The app-open ad load callback (IAppOpenAdLoadCallback), as AppOpenLoadCallbackStub receives
 * it: transaction 1 the loaded ad, 2 an error code, 3 an error.
 */
public interface Stub extends IInterface {
    void onAdLoaded(RemoteServiceInterface ad) throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onAdFailedToLoad(AdError2 error) throws RemoteException;
}
