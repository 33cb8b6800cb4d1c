/*
 * Binder interface with one callback that receives a possibly null error.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import javax.annotation.Nullable;

public interface ResultCallback6 extends IInterface {
    void onResult(@Nullable AdError2 adError2) throws RemoteException;
}
