/*
 * On a failed connection, clears the connector's service and client under its lock, then wakes
 * every thread waiting on it.
 */
package app.ads2;

import app.parcel.ConnectionResult;
import app.cert.ServiceClient;

/** A failed connection leaves the cache connector without a service, and wakes its waiters. */
public final class ConnectionFailedListener implements ServiceClient.ResultCallback {
    public final CacheServiceConnector connector;

    public ConnectionFailedListener(CacheServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onResult(ConnectionResult result) {
        CacheServiceConnector connector = this.connector;
        synchronized (connector.lock) {
            connector.service = null;
            // Either way client ends null; the check only skips a needless write.
            if (connector.client != null) {
                connector.client = null;
            }
            // Woken waiters find both fields null.
            connector.lock.notifyAll();
        }
    }
}
