/*
 * Sends service requests to a remote broker through its binder: getService packs the callbacks'
 * binder and the request into one parcel and sends transaction 46.
 */
package app.cert;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.ParcelUtils;
import app.ipc.RemoteInterfaceProxy;

/** Client-side proxy of a remote {@link GmsServiceBroker}. */
public final class GmsServiceBrokerProxy extends RemoteInterfaceProxy implements GmsServiceBroker {

    public GmsServiceBrokerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IGmsServiceBroker");
    }

    /** Transaction 46: the callbacks' binder, then the request. */
    @Override
    public final void getService(GmsCallbacks callbacks, ServiceRequest request) throws RemoteException {
        Parcel in = obtainRequestParcel();
        // Null callbacks still take a slot, written as a null binder, so the request always
        // follows at the same place.
        in.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
        ParcelUtils.writeParcelable(in, request);
        transact(46, in).recycle();
    }
}
