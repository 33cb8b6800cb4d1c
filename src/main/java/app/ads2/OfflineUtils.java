package app.ads2;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/**
 * The remote offline utils (IOfflineUtils): offline pings and their notification intents.
 */
public interface OfflineUtils extends IInterface {
    void handleIntent(Intent intent) throws RemoteException;

    void reportStatus(CertificateCallback callback, String source, String info) throws RemoteException;

    void stopOffline() throws RemoteException;
}
