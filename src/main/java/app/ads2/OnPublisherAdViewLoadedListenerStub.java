/*
 * Turns a binder into an IDelegateCallback for the publisher ad view loaded listener: null gives
 * null, a same-process object is returned as is, and any other binder is wrapped in an
 * OnPublisherAdViewLoadedListenerProxy. The protected constructor passes the same descriptor to
 * AbstractStub.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

public abstract class OnPublisherAdViewLoadedListenerStub extends AbstractStub implements IDelegateCallback {
    public static IDelegateCallback asInterface(IBinder binder) {
        if(binder == null) {
            return null;
        }

        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnPublisherAdViewLoadedListener");
        if((local instanceof IDelegateCallback)) {
            return ((IDelegateCallback)local);
        }

        return new OnPublisherAdViewLoadedListenerProxy(binder);
    }

    protected OnPublisherAdViewLoadedListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnPublisherAdViewLoadedListener");
    }
}
