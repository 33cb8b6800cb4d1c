/*
 * Keeps a CacheServiceConnector's service field in step with its client's connection. On connect
 * it fetches the service from the client, and on suspension it clears it. Both run under the
 * connector's lock and wake its waiters.
 */
package app.ads2;

import android.os.Bundle;
import android.os.DeadObjectException;

import app.cert.ServiceClient;
import app.parse.AppLogs;

/** Keeps the cache connector's service in step with its client's connection. */
public final class ConnectionCallbacks implements ServiceClient.ProgressCallbacks {
    public final CacheServiceConnector connector;

    public ConnectionCallbacks(CacheServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onConnected2(Bundle connectionHint) {
        CacheServiceConnector connector = this.connector;
        synchronized (connector.lock) {
            try {
                // If the client was already released, service is left as it was.
                if (connector.client != null) {
                    connector.service = connector.client.getService2();
                }
            } catch (DeadObjectException e) {
                AppLogs.logError("Unable to obtain a cache service instance.", e);
                // On a dead binder the error is logged and the client is released; service is not
                // set.
                CacheServiceConnector.releaseClient(connector);
            }
            // Runs on every path, so threads waiting on the lock wake and recheck service.
            connector.lock.notifyAll();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        CacheServiceConnector connector = this.connector;
        synchronized (connector.lock) {
            connector.service = null;
            connector.lock.notifyAll();
        }
    }
}
