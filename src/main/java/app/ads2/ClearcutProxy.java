/*
 * Client-side binder proxy for the named remote interface. Each method fills a parcel from
 * obtainParcel and sends it with its own transaction code, 3 to 8. The remote side must read the
 * values in the same order they are written here.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import app.dynamic.CertificateCallback;

public final class ClearcutProxy extends BinderProxy implements IResultCallback {
    public ClearcutProxy(IBinder binder) {
        super(binder, "com.google.android.gms.gass.internal.clearcut.IClearcut");
    }

    public final void logEvent(CertificateCallback callback, String queueName, String eventName) throws RemoteException {
        Parcel parcel = obtainParcel();
        // Written in order: callback, queue name, then event name, all under code 8.
        ParcelUtil.write(parcel, callback);
        parcel.writeString(queueName);
        parcel.writeString(eventName);
        transact(8, parcel);
    }

    @Override
    public final void onFinished() throws RemoteException {
        // Sends an empty parcel, so only the code 3 carries meaning.
        transact(3, obtainParcel());
    }

    @Override
    public final void onIntArray(int[] values) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeIntArray(values);
        transact(4, parcel);
    }

    @Override
    public final void onData(byte[] data) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeByteArray(data);
        transact(5, parcel);
    }

    @Override
    public final void onProgress(int progress) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeInt(progress);
        transact(6, parcel);
    }

    @Override
    public final void onCode(int code) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeInt(code);
        transact(7, parcel);
    }

    @Override
    public final void onUpdate(CertificateCallback wrapper, String value) throws RemoteException {
        // Reuses logEvent's code 8 with a null event name, so the remote side sees the same call
        // shape.
        logEvent(wrapper, value, null);
    }
}
