/*
 * Turns a binder for the overlay creator into a proxy. A null binder gives null, and an in-process
 * object that is already an OverlayCreatorProxy is returned as is. Anything else is wrapped in a
 * new OverlayCreatorProxy.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

import app.dynamic.ProxyFactory;

public final class OverlayCreatorStub extends ProxyFactory {

    public OverlayCreatorStub() {
        super("com.google.android.gms.ads.AdOverlayCreatorImpl");
    }

    @Override
    public final Object asInterface(IBinder binder) {
        OverlayCreatorProxy proxy;
        if (binder == null) {
            proxy = null;
        } else {
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
            if (iface instanceof OverlayCreatorProxy) {
                proxy = (OverlayCreatorProxy) iface;
            } else {
                proxy = new OverlayCreatorProxy(binder);
            }
        }
        return proxy;
    }
}
