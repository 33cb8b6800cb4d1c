package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface with a single no-argument onResult callback that may throw RemoteException.
 */
public interface ResultCallback10 extends IInterface {
    void onResult() throws RemoteException;
}
