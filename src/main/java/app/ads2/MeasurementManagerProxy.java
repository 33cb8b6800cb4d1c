/*
 * Client-side binder proxy for the IMeasurementManager interface; registerCallback writes the
 * callback and then the service as interface binders into a fresh parcel and sends it as
 * transaction code 2.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public final class MeasurementManagerProxy extends BinderProxy implements MeasurementManager {

    @Override
    public final void registerCallback(CertificateCallback callback, AppMeasurementService service)
            throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeInterface(parcel, callback);
        ParcelUtil.writeInterface(parcel, service);
        transact(2, parcel);
    }

    public MeasurementManagerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.measurement.IMeasurementManager");
    }
}
