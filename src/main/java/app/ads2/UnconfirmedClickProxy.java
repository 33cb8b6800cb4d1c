package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side Binder proxy for the unconfirmed-click listener. A plain click goes out as code 2
 * with no arguments, and a click with a URL as code 1 carrying the string.
 */
public final class UnconfirmedClickProxy extends BinderProxy implements UnconfirmedClickListener {
    public UnconfirmedClickProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
    }

    @Override
    public final void onUnconfirmedClick() throws RemoteException {
        Parcel parcel = obtainParcel();
        // Code 2 must match the remote stub's dispatch for the no-argument click.
        transact(2, parcel);
    }

    @Override
    public final void onUnconfirmedClickUrl(String uri) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(uri);
        // Code 1 must match the remote stub's dispatch, which reads the URL string.
        transact(1, parcel);
    }
}
