/*
 * Sends load-callback events over a binder. A successful load goes as transaction 1 with an empty
 * parcel, and a failure goes as transaction 2 carrying the error parcelable.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdLoadCallbackProxy extends ParcelTransport implements IAdLoadCallback {

    public AdLoadCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        transact(1, obtainParcel());
    }

    @Override
    public final void onAdLoadFailed(AdError2 client) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, client);
        transact(2, data);
    }
}
