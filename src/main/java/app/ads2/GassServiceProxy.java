/*
 * Binder proxy that wraps an IBinder with a fixed interface descriptor, so remote calls can go
 * through BinderProxy.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

public final class GassServiceProxy extends BinderProxy implements IInterface
{
    public GassServiceProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.gass.internal.IGassService");
    }
}
