/*
 * Turns a binder received over IPC into an InitializationCallback, while subclasses serve that
 * callback to remote callers under the same descriptor.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

/** Receiving side of InitializationCallback; asInterface gives the local object or a proxy. */
public abstract class ObserverStub extends AbstractStub implements InitializationCallback {
    public static InitializationCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // An object in this process registered under the descriptor is used directly with no
        // parcels; any other binder is wrapped in InitCallbackProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
        return queryLocalInterface instanceof InitializationCallback ? (InitializationCallback) queryLocalInterface : new InitCallbackProxy(iBinder);
    }

    protected ObserverStub() {
        super("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
    }
}
