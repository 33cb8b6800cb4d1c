/*
 * Binder interface that looks things up by string id: enabled and initialized checks, info and
 * session; every call may throw RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdServiceInterface extends IInterface {
   boolean isEnabled(String id) throws RemoteException;

   boolean isInitialized(String id) throws RemoteException;

   AdRequestService getInfo(String id) throws RemoteException;

   AdSessionHolder getSession(String id) throws RemoteException;
}
