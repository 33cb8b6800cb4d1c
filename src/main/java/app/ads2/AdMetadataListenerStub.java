/*
 * Binder stub base for the ad metadata changed listener. It registers the listener descriptor with
 * AbstractStub, and its static asInterface turns a raw IBinder into a RemoteCallback3.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdMetadataListenerStub extends AbstractStub implements RemoteCallback3 {
    /**
     * A null binder gives null. A binder whose local interface already implements RemoteCallback3
     * is returned as is. Any other binder is wrapped in an AdMetadataChangedListenerProxy.
     */
    public static RemoteCallback3 asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
        // queryLocalInterface returns an object only when the implementation lives in the same
        // process, so calls in that case skip the proxy and parcels.
        return queryLocalInterface instanceof RemoteCallback3 ? (RemoteCallback3) queryLocalInterface : new AdMetadataChangedListenerProxy(iBinder);
    }

    protected AdMetadataListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
    }
}
