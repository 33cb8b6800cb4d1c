/*
 * Remote-callable interface that hands over a native content object; calls may throw
 * RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdCallback extends IInterface {
    void setCallback(NativeContentInterface nativeContentInterface) throws RemoteException;
}
