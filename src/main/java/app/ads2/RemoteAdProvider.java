/*
 * Binder interface with one call that takes a callback, a service interface and an int, and
 * returns an ICacheService. The call may throw RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public interface RemoteAdProvider extends IInterface {
    ICacheService newProvider(CertificateCallback certificateCallback, AdServiceInterface adServiceInterface, int i) throws RemoteException;
}
