/*
 * Binder interface with two calls, a permission check on an app id and ad string, and a release of
 * a callback; either may fail with RemoteException.
 */
package ads.display;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public interface RemoteAdService extends IInterface {
  boolean isAllowed(CertificateCallback callback, String appId, String ad) throws RemoteException;

  void release(CertificateCallback callback) throws RemoteException;
}
