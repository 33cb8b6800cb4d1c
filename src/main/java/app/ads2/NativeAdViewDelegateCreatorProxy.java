/*
 * Client-side proxy for the native ad view delegate creator. It sends three wrapped callbacks plus
 * an int over transaction 1 and returns the binder from the reply.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public final class NativeAdViewDelegateCreatorProxy extends BinderProxy implements IInterface {
    public NativeAdViewDelegateCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
    }

    public final IBinder createNativeAdViewDelegate(CertificateCallback certificateCallback, CertificateCallback certificateCallback2, CertificateCallback certificateCallback3, int i) throws RemoteException {
        Parcel parcel = obtainParcel();
        // The three wrappers and the int are written in a fixed order, which the receiving side
        // reads in the same order.
        ParcelUtil.writeBinderWrapper(parcel, certificateCallback);
        ParcelUtil.writeBinderWrapper(parcel, certificateCallback2);
        ParcelUtil.writeBinderWrapper(parcel, certificateCallback3);
        parcel.writeInt(210890000);
        // Transaction code 1 selects the create call, and the reply parcel is read synchronously.
        Parcel transact = transactAndRead(1, parcel);
        IBinder readStrongBinder = transact.readStrongBinder();
        // The reply is recycled only after the binder has been read from it.
        transact.recycle();
        return readStrongBinder;
    }
}
