/*
 * Binder interface for registering, notifying and unregistering with a certificate callback; each
 * call can fail with RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public interface RemoteService extends IInterface {
  void onRegister(CertificateCallback certificateCallback) throws RemoteException;

  void onUnregister() throws RemoteException;

  void onNotify(CertificateCallback certificateCallback) throws RemoteException;
}
