/*
 * Binder stub base for the content-ad-loaded listener interface, plus a helper that turns a raw
 * binder into that interface.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ContentAdLoadedStub extends AbstractStub implements IAdCallback {
    public static IAdCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnContentAdLoadedListener");
        // A same-process binder returns its local object directly; otherwise calls go through a
        // binder proxy.
        return queryLocalInterface instanceof IAdCallback ? (IAdCallback) queryLocalInterface : new ContentAdLoadedProxy(iBinder);
    }

    protected ContentAdLoadedStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnContentAdLoadedListener");
    }
}
