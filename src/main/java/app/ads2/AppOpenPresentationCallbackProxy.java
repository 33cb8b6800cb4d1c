/*
 * Wraps a binder in ParcelTransport, tagged with the app-open ad presentation callback interface
 * descriptor.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

public final class AppOpenPresentationCallbackProxy extends ParcelTransport implements IInterface {
    public AppOpenPresentationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdPresentationCallback");
    }
}
