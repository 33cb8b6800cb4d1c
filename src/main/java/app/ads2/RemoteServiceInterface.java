/*
 * Binder-style interface whose every method may throw RemoteException. attach registers a
 * certificate callback with options, two getters return status and state objects, and three
 * setters pass a config callback, a presentation listener and an enabled flag.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;
import app.dynamic.CertificateCallback;

/**
 * Interface for remote API access.
 */
public interface RemoteServiceInterface extends IInterface
{

  void attach(CertificateCallback callback, ServiceOptions options) throws RemoteException;


  IAdCallback3 getStatus() throws RemoteException;


  NativeAdComponents getState() throws RemoteException;


  void setConfig(ResultCallbackInterface config) throws RemoteException;


  void setListener(AppOpenPresentationCallbackProxy listener)
      throws RemoteException;

  void setEnabled(boolean enabled) throws RemoteException;
}
