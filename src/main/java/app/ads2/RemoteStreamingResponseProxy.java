/*
 * Sends streaming-response callbacks over a binder to the named remote interface. Each method
 * writes its single argument into a parcel from obtainParcel and sends it as transaction 1 for a
 * file descriptor or 2 for a payload. The receiving side must use the same codes.
 */
package app.ads2;

import ads.display.TaggedValue;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public final class RemoteStreamingResponseProxy extends BinderProxy implements ParcelFileReceiver {
    public RemoteStreamingResponseProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }

    @Override
    public final void onFileDescriptor(ParcelFileDescriptor parcelFileDescriptor) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, parcelFileDescriptor);
        transact(1, data);
    }

    @Override
    public final void onPayload(TaggedValue taggedValue) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeStrongInterface(data, taggedValue);
        transact(2, data);
    }
}
