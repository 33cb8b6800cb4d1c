/*
 * Binder interface with one remote call that takes a CertificateCallback, returns a boolean and
 * may throw RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public interface RemoteEventCallback extends IInterface {
    boolean notifyEvent(CertificateCallback callback) throws RemoteException;
}
