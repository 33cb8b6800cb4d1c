/*
 * Sends offline-utility calls across a binder. Each method writes its arguments into a parcel from
 * ParcelTransport and transacts with a fixed code: 1 for an intent, 2 for a status report, 3 to
 * stop.
 */
package app.ads2;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/**
 * Binder proxy for the remote offline utils.
 */
public final class OfflineUtilsProxy extends ParcelTransport implements OfflineUtils {

    public OfflineUtilsProxy(IBinder impl) {
        super(impl, "com.google.android.gms.ads.internal.offline.IOfflineUtils");
    }

    @Override
    public void handleIntent(Intent intent) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeParcelable(parcel, intent);
        transact(1, parcel);
    }

    @Override
    public void reportStatus(CertificateCallback callback, String source, String info)
            throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeCallback(parcel, callback);
        // The two strings follow the callback in this order, and the remote side must read them
        // the same way.
        parcel.writeString(source);
        parcel.writeString(info);
        transact(2, parcel);
    }

    @Override
    public void stopOffline() throws RemoteException {
        Parcel parcel = obtainParcel();
        // No arguments are written beyond what obtainParcel prepares.
        transact(3, parcel);
    }
}
