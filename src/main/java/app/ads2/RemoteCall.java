package app.ads2;

import android.os.RemoteException;

/**
 * One operation run against AdRemoteService, which may fail with RemoteException.
 */
public interface RemoteCall<T> {
    T execute(AdRemoteService service) throws RemoteException;
}
