/*
 * Client for the remote HTTP assets cache service. It binds through ServiceClientBase using the
 * application context, turns the returned binder into an HttpAssetsCacheServiceProxy and exposes
 * it with a typed getter.
 */
package app.ads2;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import ads.signals.AdSignalsProvider;
import ads.signals.ServiceClientBase;
import app.cert.ServiceClient;

public final class HttpCacheServiceClient extends ServiceClientBase {
    public HttpCacheServiceClient(Context context, Looper looper, ServiceClient.ProgressCallbacks progressCallbacks, ServiceClient.ResultCallback resultCallback) {
        // The application context is passed rather than the caller's context, so the client does
        // not hold an Activity.
        super(AdSignalsProvider.applicationContextOf(context), looper, 166, progressCallbacks, resultCallback);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService");
        if (queryLocalInterface instanceof HttpAssetsCacheServiceProxy) {
            return (HttpAssetsCacheServiceProxy) queryLocalInterface;
        }
        return new HttpAssetsCacheServiceProxy(iBinder);
    }

    /**
     * Casts the base class's connected service; it declares DeadObjectException for when the
     * remote process has died.
     */
    public final HttpAssetsCacheServiceProxy getService4() throws DeadObjectException {
        return (HttpAssetsCacheServiceProxy) super.getService();
    }

    @Override
    public final String getInterfaceDescriptor() {
        return "com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.ads.service.HTTP";
    }
}
