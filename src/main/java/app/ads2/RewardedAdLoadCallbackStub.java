package app.ads2;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class RewardedAdLoadCallbackStub extends AbstractStub implements Receiver {
    public RewardedAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    @Override
    public final boolean onTransact13(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            onRewardedAdLoaded();
        } else if (i == 2) {
            onAdFailedToLoad(parcel.readInt());
        } else {
            if (i != 3) {
                return false;
            }
            onRewardedAdLoadFailed(ParcelUtil.readParcelable(parcel, AdError2.CREATOR));
        }
        parcel2.writeNoException();
        return true;
    }
}
