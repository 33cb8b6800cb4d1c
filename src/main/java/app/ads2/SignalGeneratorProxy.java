/*
 * Client-side binder proxy for the remote interface whose descriptor is passed to the superclass.
 * Each method takes a parcel from obtainParcel, writes its arguments in a fixed order and passes
 * the parcel to transact with a code of its own: 1 requestResource, 2 releaseRequest, 5 and 6 the
 * two prefetch calls, 7 notifyEvent, 8 cancelRequest. The remote side must read the same codes and
 * the same argument order, so changing either breaks the call. No method here uses a result from
 * transact.
 */
package app.ads2;

import adcore.RequestCallback;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.dynamic.CertificateCallback;

public final class SignalGeneratorProxy extends ParcelTransport implements ICacheService {
    public SignalGeneratorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.signals.ISignalGenerator");
    }

    @Override
    public final void prefetchUris(List<Uri> list, CertificateCallback wrapper, RequestCallback callback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // writeTypedList writes the list size and then each Uri, so a null list and an empty list
        // look different on the wire.
        obtainParcel.writeTypedList(list);
        ParcelUtil.writeStrongInterface(obtainParcel, wrapper);
        ParcelUtil.writeStrongInterface(obtainParcel, callback);
        // Code 5 here versus 6 in prefetchUrisLazy is the only difference between the two calls;
        // the arguments are written the same way.
        transact(5, obtainParcel);
    }

    @Override
    public final void prefetchUrisLazy(List<Uri> list, CertificateCallback wrapper, RequestCallback callback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeTypedList(list);
        ParcelUtil.writeStrongInterface(obtainParcel, wrapper);
        ParcelUtil.writeStrongInterface(obtainParcel, callback);
        transact(6, obtainParcel);
    }

    @Override
    public final void notifyEvent(CacheEvent event) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, event);
        transact(7, obtainParcel);
    }

    @Override
    public final void requestResource(CertificateCallback wrapper, ResourceRequest request, ResourceListener listener) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeStrongInterface(obtainParcel, wrapper);
        ParcelUtil.writeParcelable(obtainParcel, request);
        ParcelUtil.writeStrongInterface(obtainParcel, listener);
        transact(1, obtainParcel);
    }

    @Override
    public final void cancelRequest(CertificateCallback wrapper) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeStrongInterface(obtainParcel, wrapper);
        transact(8, obtainParcel);
    }

    @Override
    public final void releaseRequest(CertificateCallback wrapper) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeStrongInterface(obtainParcel, wrapper);
        transact(2, obtainParcel);
    }
}
