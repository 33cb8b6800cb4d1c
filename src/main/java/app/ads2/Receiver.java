package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The callback of a rewarded ad load: the ad loaded (onShown), or it failed with an error code
 * (receive) or with the full error (deliver).
 */
public interface Receiver extends IInterface {
    void onShown() throws RemoteException;

    void receive(int errorCode) throws RemoteException;

    void deliver(AdError2 error) throws RemoteException;
}
