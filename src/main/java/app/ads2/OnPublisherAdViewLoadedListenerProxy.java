package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/**
 * Client proxy for the listener told when a publisher ad view has loaded: its one call (code 1)
 * sends the ad view and the wrapped context.
 */
public final class OnPublisherAdViewLoadedListenerProxy extends ParcelTransport implements IDelegateCallback {
    public OnPublisherAdViewLoadedListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.IOnPublisherAdViewLoadedListener");
    }

    @Override
    public final void onResponse(IAdCallback3 binder, CertificateCallback data) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeStrongInterface(parcel, binder);
        ParcelUtil.writeStrongInterface(parcel, data);
        transact(1, parcel);
    }
}
