/*
 * A binder proxy for the remote assets cache service, labeled with that service's interface
 * descriptor. It adds no calls of its own.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;

/** Client side of the remote IHttpAssetsCacheService. */
public final class HttpAssetsCacheServiceProxy extends BinderProxy implements IInterface {
    public HttpAssetsCacheServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService");
    }
}
