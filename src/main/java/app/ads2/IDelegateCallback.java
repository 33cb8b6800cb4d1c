/*
 * Binder interface with one callback that receives an IAdCallback3 binder and a
 * CertificateCallback, and may throw RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public interface IDelegateCallback extends IInterface {
   void onResponse(IAdCallback3 binder, CertificateCallback data) throws RemoteException;
}
