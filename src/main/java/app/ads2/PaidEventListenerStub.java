/*
 * Client-side proxy that forwards a ResultData to a remote paid-event listener. onResult writes
 * the request into a parcel obtained from BinderProxy and sends it as transaction code 1.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PaidEventListenerStub extends BinderProxy implements ResultCallbackInterface {
    public PaidEventListenerStub(IBinder iBinder) {
        // The descriptor string names the remote interface this proxy talks to.
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    @Override
    public final void onResult(ResultData request) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, request);
        transact(1, obtainParcel);
    }
}
