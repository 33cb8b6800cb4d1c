/*
 * Binder-side reward item that holds a reward type and amount and serves them to remote callers.
 * asInterface gives a caller a usable object for any binder it receives.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RewardItemStub extends AbstractStub implements AdInfoService, MetaInfo {
    public final String rewardType;
    public final int rewardAmount;

    public RewardItemStub(String rewardType, int rewardAmount) {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
        this.rewardType = rewardType;
        this.rewardAmount = rewardAmount;
    }

    /**
     * Returns null for a null binder and the local object when the binder lives in this process;
     * otherwise it returns a RewardItemProxy that forwards calls over the binder.
     */
    public static AdInfoService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
        if (iface instanceof AdInfoService) {
            return (AdInfoService) iface;
        }
        return new RewardItemProxy(binder);
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
        boolean success = true;
        if (code == 1) {
            String type = rewardType;
            reply.writeNoException();
            reply.writeString(type);
            return success;
        }
        if (code == 2) {
            int amount = rewardAmount;
            reply.writeNoException();
            reply.writeInt(amount);
            return success;
        }
        success = false;
        return success;
    }

    @Override
    public final String getIdentifier() throws RemoteException {
        return rewardType;
    }

    @Override
    public final int getVersion() throws RemoteException {
        return rewardAmount;
    }
}
