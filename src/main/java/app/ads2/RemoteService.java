package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteService extends IInterface {
  void onRegister(CertificateDefs.CertificateCallback certificateCallback) throws RemoteException;

  void onUnregister() throws RemoteException;

  void onNotify(CertificateDefs.CertificateCallback certificateCallback) throws RemoteException;
}
