package app.ads2;

import android.os.Binder;
import android.os.IBinder;

/**
 * Base of the ad managers this process makes for itself (IAdManager). They are handed on as local
 * binders, so callers reach them through queryLocalInterface and no transaction is served.
 */
public abstract class AdsBinderBase extends Binder implements IAdCallback3 {
    public AdsBinderBase() {
        attachInterface(this, "com.google.android.gms.ads.internal.client.IAdManager");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
