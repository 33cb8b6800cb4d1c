/*
 * Base stub for the rewarded video listener interface. asInterface returns null for a null binder,
 * the local listener when the binder lives in this process, and otherwise a proxy that forwards
 * calls to the remote binder.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

public abstract class RewardedVideoAdListenerStub extends AbstractStub implements RewardedVideoAdListener {
    public static RewardedVideoAdListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdListener");
        return queryLocalInterface instanceof RewardedVideoAdListener ? (RewardedVideoAdListener) queryLocalInterface : new RewardedVideoListenerProxy(iBinder);
    }

    protected RewardedVideoAdListenerStub() {
        super("com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdListener");
    }
}
