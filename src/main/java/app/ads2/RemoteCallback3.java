/*
 * Binder interface with one no-argument dispatch call that may throw RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback3 extends IInterface {
    void dispatch() throws RemoteException;
}
