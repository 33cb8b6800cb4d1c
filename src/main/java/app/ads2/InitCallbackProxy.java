package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side Binder proxy for the adapter initialization callback, which marshals an error string
 * into a parcel and sends it as transaction code 3.
 */
public final class InitCallbackProxy extends BinderProxy implements InitializationCallback {
    public InitCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
    }

    @Override
    public final void onInitializationError(String s) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(s);
        // The code must match the remote stub's dispatch for this method.
        transact(3, parcel);
    }
}
