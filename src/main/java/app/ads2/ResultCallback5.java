/*
 * Android binder interface with callbacks for start, progress, payload, success, completion,
 * error, cancel and stop; each may throw RemoteException across the process boundary.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback5 extends IInterface {
    void onPayload(AdError2 payload) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onCancel() throws RemoteException;

    void onProgress(int i) throws RemoteException;

    void onError() throws RemoteException;

    void onComplete() throws RemoteException;

    void onSuccess() throws RemoteException;
}
