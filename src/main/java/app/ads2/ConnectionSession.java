package app.ads2;

import android.content.Context;

import ads.signals.AdsComponents;
import app.cert.ServiceClient;
import app.parcel.ConnectionResult;

/**
 * One connection to the Play services HTTP assets cache service: connects on creation; service
 * completes with the service once connected, or fails when the connection fails or is suspended.
 */
public final class ConnectionSession implements ServiceClient.ResultCallback {
    public final SettableFutureImpl<HttpAssetsCacheServiceProxy> service = new SettableFutureImpl<>();
    public final HttpCacheServiceClient connection;

    public ConnectionSession(Context context) {
        this.connection = new HttpCacheServiceClient(context, AdsComponents.instance.sessionStore.create(),
                new ConnectionCallbackListener(this, service), this);
        this.connection.connect2();
    }

    /**
     * Stand-in: the assets cache service's remote call (its transaction and parcel layout) is not
     * in the tree, so no response is read from it; the connection is closed and null returned,
     * which callers treat as a miss and hand the request on.
     */
    public final NetworkResponse fetch(CacheOwner<?> request) {
        this.connection.disconnect2();
        return null;
    }

    @Override
    public final void onResult(ConnectionResult result) {
        service.setException(new RuntimeException("Connection failed: " + result));
    }
}
