/*
 * Abstract binder stub for the IShouldDelayBannerRenderingListener descriptor, leaving the
 * listener's behavior to subclasses. asInterface returns the local RemoteEventCallback when one is
 * registered in this process and otherwise wraps the binder in a ShouldDelayBannerRenderingProxy.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ShouldDelayBannerStub extends AbstractStub implements RemoteEventCallback {
    /**
     * iBinder must be non-null, since a null binder throws a NullPointerException here.
     */
    public static RemoteEventCallback asInterface(IBinder iBinder) {
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener");
        return queryLocalInterface instanceof RemoteEventCallback ? (RemoteEventCallback) queryLocalInterface : new ShouldDelayBannerRenderingProxy(iBinder);
    }

    protected ShouldDelayBannerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener");
    }
}
