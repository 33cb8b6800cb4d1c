package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/**
 * The remote measurement manager of the ads client (IMeasurementManager): it takes a callback and
 * the app measurement service to report through.
 */
public interface MeasurementManager extends IInterface {
    void registerCallback(CertificateCallback callback, AppMeasurementService service) throws RemoteException;
}
