package app.ads2;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client proxy for a remote IOnCustomRenderedAdLoadedListener. Stand-in: the tree shows neither the
 * call's transaction code nor how the custom-rendered ad crosses the binder (ClearcutEvent is no
 * binder), so log() fails with a RemoteException and the custom render step fails with it.
 */
public final class CustomRenderedAdLoadedListenerProxy extends ParcelTransport implements SizeProvider {
    public CustomRenderedAdLoadedListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
    }

    @Override
    public final void log(ClearcutEvent ad) throws RemoteException {
        throw new RemoteException("custom-rendered ad listener call not available");
    }
}
