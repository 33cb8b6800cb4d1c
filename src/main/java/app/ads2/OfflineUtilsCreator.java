package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/**
 * Creates the offline utils in the module that holds them.
 */
public interface OfflineUtilsCreator extends IInterface {
    OfflineUtils newOfflineUtils(CertificateCallback context, AdServiceInterface adService, int version) throws RemoteException;
}
