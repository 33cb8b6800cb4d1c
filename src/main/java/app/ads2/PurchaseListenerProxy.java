package app.ads2;

import android.os.IBinder;

/**
 * Client proxy for the in-app purchase listener, which has no calls of its own.
 */
public final class PurchaseListenerProxy extends ParcelTransport implements MarkerService {
    public PurchaseListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");
    }
}
