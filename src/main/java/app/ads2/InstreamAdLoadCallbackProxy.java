/*
 * Binder client proxy for a remote ad load callback interface. Each method writes its single
 * argument into a fresh parcel and sends it to the remote object under a fixed transaction code:
 * results go as a binder under code 1, status integers under code 2, and errors as a parcelable
 * under code 3.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstreamAdLoadCallbackProxy extends ParcelTransport implements SessionCallbackInterface {
    public InstreamAdLoadCallbackProxy(IBinder iBinder) {
        // The descriptor passed to the transport names the remote interface and must match the one
        // the receiving side expects.
        super(iBinder, "com.google.android.gms.ads.internal.instream.client.IInstreamAdLoadCallback");
    }

    @Override // app.ads2.SessionCallbackInterface
    public final void onStatus(int i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(i);
        transact(2, obtainParcel);
    }

    @Override // app.ads2.SessionCallbackInterface
    public final void onMessage(AdError2 adError2) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, adError2);
        transact(3, obtainParcel);
    }

    @Override // app.ads2.SessionCallbackInterface
    public final void onResult(ContentInfoService contentInfoService) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeBinder(obtainParcel, contentInfoService);
        // Code 1 carries the result binder, so the remote side receives a live interface rather
        // than copied data.
        transact(1, obtainParcel);
    }
}
