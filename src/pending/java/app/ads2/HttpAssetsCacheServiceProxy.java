package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

/** Client side of the remote HTTP assets cache service; its callers send their own transactions. */
public final class HttpAssetsCacheServiceProxy extends BinderProxy implements IInterface {
    public HttpAssetsCacheServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService");
    }
}
