/*
 * Binder interface that reports either an error code or completion; both calls can throw
 * RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface ClickListener2 extends IInterface {
    void onError(int errorCode) throws RemoteException;

    void onComplete() throws RemoteException;
}
