/*
 * Sends native-ad callback events over a binder. Each method writes its argument into a fresh
 * parcel and sends it under its own transaction code.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeCallbackProxy extends ParcelTransport implements NativeCallback {

    public NativeCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
    }

    @Override
    public final void onNativeAdLoaded(RemoteCallbacks nativeMappingInfo) throws RemoteException {
        Parcel data = obtainParcel();
        // The mapping info is written as a binder interface, so the remote side gets a reference
        // it can call back into.
        ParcelUtil.writeStrongInterface(data, nativeMappingInfo);
        transact(1, data);
    }

    @Override
    public final void onAdLoadFailed(AdError2 adErrorParcel) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, adErrorParcel);
        // The codes do not follow method order: a failure is 3 and an adapter error is 2, and the
        // receiver must use the same numbers.
        transact(3, data);
    }

    @Override
    public final void onAdapterError(String message) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(message);
        transact(2, parcel);
    }
}
