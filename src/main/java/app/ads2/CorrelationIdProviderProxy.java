/*
 * Binder proxy for the ICorrelationIdProvider interface descriptor. It declares no methods of its
 * own.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

public final class CorrelationIdProviderProxy extends BinderProxy implements IInterface {
    public CorrelationIdProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
    }
}
