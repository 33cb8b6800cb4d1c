/*
 * Declares a binder interface with three callbacks, one taking an AdError2 and two taking a
 * string.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback3 extends IInterface {
    void onPublish(AdError2 adError2) throws RemoteException;

    void onThrow(String str) throws RemoteException;

    void onVolatile(String str) throws RemoteException;
}
