/*
 * Receiving side of the interscroller-ad binder interface; asInterface gives callers an
 * IStatusProvider for a raw binder.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InterscrollerAdStub extends AbstractStub implements IStatusProvider {
    protected InterscrollerAdStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
    }

    public static IStatusProvider asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
        // A same-process implementation is used directly; otherwise a proxy marshals the calls. A
        // null binder gives null.
        return queryLocalInterface instanceof IStatusProvider ? (IStatusProvider) queryLocalInterface : new InterscrollerAdProxy(iBinder);
    }
}
