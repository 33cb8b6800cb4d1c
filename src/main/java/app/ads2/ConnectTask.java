package app.ads2;

import android.os.RemoteException;

/**
 * Runs once the cache service is connected: asks it for the request's entry (fetch when the
 * service has the cache feature, else store, as CacheServiceConnector.requestCache does), completes
 * the provider with the reply or the failure, then unbinds the holder's connection.
 */
public final class ConnectTask implements Runnable {
    public final ConnectionCallback owner;
    public final CacheServiceClient connection;
    public final CacheRequest request;
    public final SettableFutureImpl provider;

    public ConnectTask(ConnectionCallback owner, CacheServiceClient connection, CacheRequest request, SettableFutureImpl provider) {
        this.owner = owner;
        this.connection = connection;
        this.request = request;
        this.provider = provider;
    }

    @Override
    public final void run() {
        try {
            CacheServiceProxy service = connection.getService2();
            ParcelableFileHolder reply = connection.isAvailable()
                    ? service.fetchFromCache(request) : service.storeInCache(request);
            provider.set(reply);
        } catch (RemoteException | RuntimeException e) {
            provider.setException(e);
        } finally {
            ServiceConnectionHolder.unbindSafely(owner.holder);
        }
    }
}
