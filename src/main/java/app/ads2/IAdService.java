/*
 * Declares a binder interface of six remote operations, each able to throw RemoteException and
 * returning nothing. Three take no arguments; the others register an AdInfoService, send an
 * AdError2 or set an int mode.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdService extends IInterface {
    public abstract void getAdvertiser()
            throws RemoteException;

    public abstract void getAssets()
            throws RemoteException;

    public abstract void getToken()
            throws RemoteException;

    public abstract void registerListener(AdInfoService service)
            throws RemoteException;

    public abstract void sendRequest(AdError2 error2)
            throws RemoteException;

    public abstract void setMode(int i)
            throws RemoteException;
}
