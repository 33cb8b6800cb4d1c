/*
 * Binder interface through which a single ResultData result is delivered.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallbackInterface extends IInterface {

    void onResult(ResultData result) throws RemoteException;

}
