package app.ads2;

import android.os.IBinder;

/**
 * Reaches a reward listener in another process; ParcelWriter sends it, under code 2, the reward
 * item earned with the two strings that go with it.
 */
public final class RewardCallbackProxy extends BinderProxy {
    public RewardCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardCallback");
    }
}
