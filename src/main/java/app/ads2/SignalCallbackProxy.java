/*
 * Client-side binder proxy for the signal callback. Each method writes its arguments into a fresh
 * parcel and sends it under its own code: 1 for signals, 2 for errors, 3 for signals with extras.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignalCallbackProxy extends BinderProxy implements ResourceListener {
    public SignalCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.signals.ISignalCallback");
    }

    @Override
    public final void onSignals(String str, String str2) throws RemoteException {
        // Strings are written in argument order, and the receiving side must read them in that
        // same order.
        Parcel parcelObtainParcel = obtainParcel();
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeString(str2);
        transact(1, parcelObtainParcel);
    }

    @Override
    public final void onError(String str) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        parcelObtainParcel.writeString(str);
        transact(2, parcelObtainParcel);
    }

    @Override
    public final void onSignalsWithExtras(String str, String str2, Bundle bundle) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeString(str2);
        ParcelUtil.writeBundle(parcelObtainParcel, bundle);
        transact(3, parcelObtainParcel);
    }
}
