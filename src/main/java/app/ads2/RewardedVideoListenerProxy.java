/*
 * Binder proxy that sends each rewarded video listener callback to the remote object as a
 * transaction under the interface descriptor passed to the superclass. Each callback has its own
 * transaction code, from 1 for loaded through 8 for completed. These numbers must match the
 * receiving side. Only the failure and reward callbacks write a payload. The others send an empty
 * parcel.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RewardedVideoListenerProxy extends ParcelTransport implements RewardedVideoAdListener {
    public RewardedVideoListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdListener");
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) throws RemoteException {
        android.os.Parcel parcel = obtainParcel();
        // The error code is the only value in the parcel.
        parcel.writeInt(errorCode);
        transact(7, parcel);
    }

    @Override
    public final void onRewardedVideoCompleted() throws RemoteException {
        transact(8, obtainParcel());
    }

    @Override
    public final void onRewardedVideoClosed() throws RemoteException {
        transact(6, obtainParcel());
    }

    @Override
    public final void onRewardedVideoLoaded() throws RemoteException {
        transact(1, obtainParcel());
    }

    @Override
    public final void onRewardedVideoOpened() throws RemoteException {
        transact(2, obtainParcel());
    }

    @Override
    public final void onRewardItem(SignalDataHolder data) throws RemoteException {
        android.os.Parcel parcel = obtainParcel();
        // The reward data is written with ParcelUtil.writeParcelable before transaction 5.
        ParcelUtil.writeParcelable(parcel, data);
        transact(5, parcel);
    }

    @Override
    public final void onRewardedVideoStarted() throws RemoteException {
        transact(4, obtainParcel());
    }

    @Override
    public final void onRewardedVideoLeftApplication() throws RemoteException {
        transact(3, obtainParcel());
    }
}
