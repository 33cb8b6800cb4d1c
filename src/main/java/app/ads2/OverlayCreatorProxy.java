/*
 * Client proxy binding a remote binder to the ad overlay creator's descriptor, with no calls.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

public final class OverlayCreatorProxy extends BinderProxy implements IInterface {
    public OverlayCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
    }
}
