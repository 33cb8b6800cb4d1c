/*
 * Links a rewarded-ad listener across the binder using one descriptor string, which both registers
 * this stub and is used to look up a same-process implementation.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

/** Receiving side of MediationRewardedAdListener; asInterface gives the local object or a proxy. */
public abstract class ListenerStub extends AbstractStub implements MediationRewardedAdListener {
    public static MediationRewardedAdListener asInterface(IBinder iBinder) {
        // A null binder yields null, not a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
        // If the lookup finds no local object, or one of another type, the binder is wrapped in a
        // ClientRewardedAdListenerProxy.
        return queryLocalInterface instanceof MediationRewardedAdListener ? (MediationRewardedAdListener) queryLocalInterface : new ClientRewardedAdListenerProxy(iBinder);
    }

    protected ListenerStub() {
        super("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    }
}
