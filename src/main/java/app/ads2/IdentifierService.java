/*
 * Binder interface exposing two remote string getters, each of which may throw RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface IdentifierService extends IInterface {
    String getName() throws RemoteException;

    String getId() throws RemoteException;
}
