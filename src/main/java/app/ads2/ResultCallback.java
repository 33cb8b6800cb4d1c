/*
 * Binder callback interface that delivers a single string result and may fail with
 * RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
    void onResult(String str) throws RemoteException;
}
