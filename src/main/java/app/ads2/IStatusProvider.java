/*
 * Binder interface exposing an enabled flag and a CertificateCallback delegate; both calls may
 * throw RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public interface IStatusProvider extends IInterface {
   CertificateCallback getDelegate() throws RemoteException;

   boolean isEnabled() throws RemoteException;
}
