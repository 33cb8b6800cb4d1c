/*
 * Forwards onResult over the binder to a remote listener, using the interface descriptor given to
 * BinderProxy.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Client proxy of a remote ad-inspector-closed listener (see AdInspectorClosedListenerStub).
public final class ResultCallback6Proxy extends BinderProxy implements ResultCallback6 {
    public ResultCallback6Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final void onResult(AdError2 adError2) throws RemoteException {
        // The error is written into the parcel from obtainParcel and sent as transaction code 1.
        Parcel parcel = obtainParcel();
        ParcelUtil.write(parcel, adError2);
        transact(1, parcel);
    }
}
