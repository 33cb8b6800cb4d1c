/*
 * Binder callback interface with eight events. Only onErrorCode carries an argument, an int, and
 * only onSignals carries a SignalDataHolder; the other six take no arguments. IntConsumer delivers
 * onErrorCode.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback3 extends IInterface {
    void onDestroy() throws RemoteException;
    void onErrorCode(int i) throws RemoteException;
    void onLoad() throws RemoteException;
    void onReady() throws RemoteException;
    void onRelease() throws RemoteException;
    void onSignals(SignalDataHolder signalDataHolder) throws RemoteException;
    void onStart() throws RemoteException;
    void onStop() throws RemoteException;
}
