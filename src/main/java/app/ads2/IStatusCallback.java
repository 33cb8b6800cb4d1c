/*
 * A Binder interface with start, error-message and result callbacks, each of which may throw
 * RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface IStatusCallback extends IInterface {
    void onError(String str) throws RemoteException;

    void onResult(AdError2 adError2) throws RemoteException;

    void onStart() throws RemoteException;
}
