/*
 * Binder interface for session callbacks: a message carrying an AdError2, a result carrying a
 * ContentInfoService, and an int status. Each call may throw RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface SessionCallbackInterface extends IInterface {
    void onMessage(AdError2 request) throws RemoteException;

    void onResult(ContentInfoService contentInfo) throws RemoteException;

    void onStatus(int status) throws RemoteException;
}
