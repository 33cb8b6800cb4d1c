package app.cert;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

/** Binder interface for requesting a remote service. */
public interface GmsServiceBroker extends IInterface {

  /** Requests a remote service; the result is delivered through the given callbacks. */
  void getService(@RecentlyNonNull GmsCallbacks callbacks, ServiceRequest request)
      throws RemoteException;
}
