/*
 * Sends rewarded-ad load callback events over a binder. Shown goes as transaction 1 with no
 * payload, an int error code as transaction 2, and an error parcelable as transaction 3.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RewardedAdLoadCallbackProxy extends ParcelTransport implements Receiver {

    public RewardedAdLoadCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    @Override
    public final void receive(int errorCode) throws RemoteException {
        Parcel data = obtainParcel();
        // Only this one int is written, so the receiver reads a single int for code 2.
        data.writeInt(errorCode);
        transact(2, data);
    }

    @Override
    public final void onShown() throws RemoteException {
        transact(1, obtainParcel());
    }

    @Override
    public final void deliver(AdError2 client) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, client);
        transact(3, data);
    }
}
