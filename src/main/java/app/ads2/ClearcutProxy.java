package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import app.dynamic.CertificateCallback;

public final class ClearcutProxy extends BinderProxy implements IInterface {
    public ClearcutProxy(IBinder binder) {
        super(binder, "com.google.android.gms.gass.internal.clearcut.IClearcut");
    }

    public final void logEvent(CertificateCallback callback, String queueName, String eventName) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtil.write(parcel, callback);
        parcel.writeString(queueName);
        // The event name is not forwarded; a null string is always written in its place.
        parcel.writeString(null);
        transact(8, parcel);
    }
}
