/*
 * Binder interface with ping, register and unregister calls, each of which can throw
 * RemoteException across the process boundary.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteSignalService extends IInterface {
    void ping() throws RemoteException;

    void register(AdError2 error) throws RemoteException;

    void unregister(String id) throws RemoteException;
}
