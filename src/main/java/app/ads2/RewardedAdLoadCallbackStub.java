/*
 * Binder stub that routes incoming calls by code: 1 goes to onShown, 2 to receive with an int, and
 * 3 to deliver with a parceled AdError2.
 */
package app.ads2;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class RewardedAdLoadCallbackStub extends AbstractStub implements Receiver {
    public RewardedAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    @Override
    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            onShown();
        } else if (i == 2) {
            receive(parcel.readInt());
        } else {
            // Unknown codes return false without writing a reply.
            if (i != 3) {
                return false;
            }
            deliver(ParcelUtil.readParcelable(parcel, AdError2.CREATOR));
        }
        parcel2.writeNoException();
        return true;
    }
}
