/*
 * Binder proxy that forwards three callbacks to a remote signals callback. onVolatile and onThrow
 * each write one string and send codes 1 and 2. onPublish writes an AdError2 and sends code 3.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignalsCallbackProxy extends BinderProxy implements ResultCallback3 {
    public SignalsCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.ISignalsCallback");
    }
    
    @Override
    public final void onVolatile(String str) throws RemoteException {
        Parcel data = obtainParcel();
        // Parcel.writeString accepts null, so a null string is sent as it is.
        data.writeString(str);
        transact(1, data);
    }
    
    @Override
    public final void onThrow(String str) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(str);
        transact(2, data);
    }
    
    @Override
    public final void onPublish(AdError2 adError) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, adError);
        transact(3, data);
    }
}
