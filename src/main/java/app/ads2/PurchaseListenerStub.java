/*
 * Base stub whose asInterface turns an IBinder into a MarkerService. A null binder stays null, an
 * in-process MarkerService is returned as it is, and any other binder is wrapped in a
 * PurchaseListenerProxy.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PurchaseListenerStub extends AbstractStub implements MarkerService {
    public static MarkerService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");
        if (queryLocalInterface instanceof MarkerService) {
            return (MarkerService) queryLocalInterface;
        }
        return new PurchaseListenerProxy(iBinder);
    }

    protected PurchaseListenerStub() {
        super(null);
    }
}
