package app.ads2;

import android.os.RemoteException;

/**
 * One operation run against AppMeasurementService, which may fail with RemoteException.
 */
public interface RemoteCall<T> {
    T execute(AppMeasurementService service) throws RemoteException;
}
