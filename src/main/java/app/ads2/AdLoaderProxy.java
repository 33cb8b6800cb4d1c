/*
 * Client-side binder proxy for the IAdLoader interface. Each call writes its arguments into a
 * parcel from obtainParcel and sends it with a numeric code. The codes must match what
 * AdLoaderStub.dispatchTransact expects: 1 for sendRequest, 3 for isReady and 5 for loadAds.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdLoaderProxy extends BinderProxy implements RemoteAdLoader {
    public AdLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final String getName() throws RemoteException {
        throw null;
    }

    @Override
    public final String getVersion() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isReady() throws RemoteException {
        // Code 3 carries no arguments. The reply holds a single boolean, and the reply parcel is
        // recycled once that boolean has been read.
        Parcel transactForResult = transactAndRead(3, obtainParcel());
        boolean read = ParcelUtil.readBoolean(transactForResult);
        transactForResult.recycle();
        return read;
    }

    @Override
    public final void loadAds(LocationRecord locationRecord, int i) throws RemoteException {
        // The record is written before the int because the stub reads them in that order. This
        // call goes through transact, so no reply is read here.
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.write(obtainParcel, locationRecord);
        obtainParcel.writeInt(i);
        transact(5, obtainParcel);
    }

    @Override
    public final void sendRequest(LocationRecord locationRecord) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.write(obtainParcel, locationRecord);
        transact(1, obtainParcel);
    }
}
