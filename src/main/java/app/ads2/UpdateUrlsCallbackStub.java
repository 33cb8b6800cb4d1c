/*
 * Binder stub base for a RequestCallback. The constructor registers the interface descriptor with
 * the superclass, and asInterface uses that same descriptor to map a binder back to a
 * RequestCallback.
 */
package app.ads2;

import adcore.RequestCallback;
import android.os.IBinder;
import android.os.IInterface;

public abstract class UpdateUrlsCallbackStub extends AbstractStub implements RequestCallback {

    protected UpdateUrlsCallbackStub() {
        super("com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
    }

    /**
     * Returns the binder's local interface, or a proxy when the binder is remote.
     */
    public static RequestCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");

        // A null from a remote binder, or a local object that is not a RequestCallback, falls
        // through to a new proxy.
        if (localInterface instanceof RequestCallback) {
            return (RequestCallback) localInterface;
        } else {
            return new UpdateUrlsCallbackProxy(binder);
        }
    }
}
