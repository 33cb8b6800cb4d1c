/*
 * Receives connection callbacks for a CacheServiceConnector. It updates the owner's service
 * reference under the owner's lock and wakes every thread waiting on that lock whether or not a
 * service was obtained.
 */
package app.ads2;

import android.os.Bundle;
import android.os.DeadObjectException;

import app.adsapi.Preconditions;
import app.cert.ServiceClient;

public final class CacheConnectionListener implements ServiceClient.ProgressCallbacks {
    public final CacheServiceConnector owner;

    public CacheConnectionListener(CacheServiceConnector cacheServiceConnector) {
        this.owner = cacheServiceConnector;
    }

    @Override
    public final void onConnected2(Bundle bundle) {
        synchronized (this.owner.lock) {
            if (this.owner.client != null) {
                try {
                    // Only attempted while the owner still holds a client. If the remote process
                    // has died, the client is released and service stays as it was.
                    this.owner.service = this.owner.client.getService2();
                } catch (DeadObjectException e) {
                    Preconditions.logError("Unable to obtain a cache service instance.", e);
                    CacheServiceConnector.releaseClient(this.owner);
                }
            }
            // Runs on both success and failure, so threads waiting for a connection wake up and
            // check service themselves.
            this.owner.lock.notifyAll();
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        synchronized (this.owner.lock) {
            // Clearing the service and waking the waiters lets blocked callers see that no service
            // is available instead of waiting on.
            this.owner.service = null;
            this.owner.lock.notifyAll();
        }
    }
}
