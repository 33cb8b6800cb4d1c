/*
 * Base for requesting an ad from a remote service, with the response stream delivered through the
 * settable result future. A connection result fails that future with BoundedIntHolder(1), while
 * suspension is only logged. disconnect4 marks the requester destroyed and disconnects the client
 * under the shared lock.
 */
package app.ads2;

import android.os.Binder;

import java.io.InputStream;

import app.cert.ServiceClient;
import app.parcel.ConnectionResult;
import app.parse.AppLogs;

public abstract class RemoteAdRequester implements ServiceClient.ProgressCallbacks, ServiceClient.ResultCallback {
    public final SettableFutureImpl<InputStream> result;
    public final Object lock;
    public boolean connected;
    public boolean destroyed;
    public RemoteClient requester;
    public ParcelableAdInfo listener;

    @Override
    public final void onConnectionSuspended(int info) {
        AppLogs.log("Cannot connect to remote service, fallback to local instance.");
    }

    @Override
    public void onResult(ConnectionResult result) {
        AppLogs.log("Disconnected from remote ad request service.");
        this.result.setException(new BoundedIntHolder(1));
    }

    /**
     * The client is disconnected when connected or still connecting; pending binder commands are
     * then flushed while the lock is still held.
     */
    public final void disconnect4() {
        synchronized (lock) {
            destroyed = true;
            if (requester.isConnected()) {
                requester.disconnect2();
            } else if (requester.isConnecting()) {
                requester.disconnect2();
            }
            Binder.flushPendingCommands();
        }
    }

    public RemoteAdRequester() {
        result = new SettableFutureImpl<>();
        lock = new Object();
        connected = false;
        destroyed = false;
    }
}
