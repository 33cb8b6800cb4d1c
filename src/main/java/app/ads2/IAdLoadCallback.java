package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The ad load callback across the binder: the ad loaded (transaction 1) or its load failed with
 * an error (transaction 2). Named apart from AdLoadCallback, the in-process success/failure
 * callback that other classes implement under that name.
 */
public interface IAdLoadCallback extends IInterface {
    void onAdLoaded() throws RemoteException;

    void onAdLoadFailed(AdError2 error) throws RemoteException;
}
