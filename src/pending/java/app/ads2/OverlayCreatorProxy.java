package app.ads2;

import android.os.IBinder;

// Client proxy for the ad overlay creator in the ads module.
public final class OverlayCreatorProxy extends BinderProxy {
    public OverlayCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
    }
}
