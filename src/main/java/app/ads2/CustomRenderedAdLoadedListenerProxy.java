package app.ads2;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client proxy for a remote IOnCustomRenderedAdLoadedListener.
 */
public final class CustomRenderedAdLoadedListenerProxy extends ParcelTransport implements SizeProvider {
    public CustomRenderedAdLoadedListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
    }

    /**
     * Stand-in: the tree carries neither this call's transaction code nor how the ad is written to
     * the parcel, so a remote listener cannot be handed the ad; the call fails as an unreachable
     * remote would.
     */
    @Override
    public final void log(ClearcutEvent ad) throws RemoteException {
        throw new RemoteException("Custom-rendered ads cannot be handed to a remote listener.");
    }
}
