/*
 * Binder interface with two callbacks: an error that carries an AdError2, and an event with no
 * arguments.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdEventListener4 extends IInterface {
    void onError(AdError2 error) throws RemoteException;
    void onEvent() throws RemoteException;
}
