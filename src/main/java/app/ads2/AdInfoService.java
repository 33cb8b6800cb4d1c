/*
 * Binder interface exposing a version number and an identifier; calls may throw RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdInfoService extends IInterface {
    public int getVersion() throws RemoteException;

    public String getIdentifier() throws RemoteException;
}
