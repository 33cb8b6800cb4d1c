package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

/** The ads service's ad loader (IAdLoader), reached through AdLoaderProxy or served by AdLoaderStub. */
public interface RemoteAdLoader extends IInterface {
    void sendRequest(LocationRecord locationRecord) throws RemoteException;

    String getVersion() throws RemoteException;

    boolean isReady() throws RemoteException;

    String getName() throws RemoteException;

    void loadAds(LocationRecord locationRecord, int count) throws RemoteException;
}
