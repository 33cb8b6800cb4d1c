package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The full-screen content callback of an app-open ad (IAppOpenFullScreenContentCallback);
 * AppOpenCallbackProxy sends each event as transaction 1 to 4.
 */
public interface AppOpenCallback extends IInterface {
    void onEventOne() throws RemoteException;

    void onEventTwo() throws RemoteException;

    void onEventThree(AdError2 error) throws RemoteException;

    void onEventFour() throws RemoteException;
}
