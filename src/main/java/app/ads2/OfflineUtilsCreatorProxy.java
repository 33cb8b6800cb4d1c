package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/**
 * Client proxy for the offline utils creator: its one call (code 1) sends the wrapped context,
 * the ad service and the client version, and reads back the binder of the offline utils.
 */
public final class OfflineUtilsCreatorProxy extends ParcelTransport implements OfflineUtilsCreator {
    public static final String OFFLINE_UTILS = "com.google.android.gms.ads.internal.offline.IOfflineUtils";

    public OfflineUtilsCreatorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
    }

    @Override
    public final OfflineUtils newOfflineUtils(CertificateCallback context, AdServiceInterface adService, int version) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeStrongInterface(data, context);
        ParcelUtil.writeStrongInterface(data, adService);
        data.writeInt(version);
        Parcel reply = transactAndRead(1, data);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(OFFLINE_UTILS);
        return local instanceof OfflineUtils ? (OfflineUtils) local : new OfflineUtilsProxy(binder);
    }
}
