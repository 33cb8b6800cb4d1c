/*
 * Sends the options payload to a bound service exactly once per connection and then disconnects.
 * The constructor builds a GassServiceClient and passes this object as both its progress callback
 * and its result callback. When onConnected2 fires, it wraps the payload in a ParcelableBlob and
 * sends it as transaction 2. It then calls disconnect3. Both methods hold the same lock, and the
 * connected flag stops a repeated connect callback from sending again.
 */
package app.ads2;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import app.cert.ServiceClient;
import app.parcel.ConnectionResult;

/**
 * Connects to the service, sends the options payload once and then disconnects.
 */
public final class ClientConnector implements ServiceClient.ProgressCallbacks, ServiceClient.ResultCallback {
    public final GassServiceClient client;
    public final ClientOptions options;
    public final Object lock;
    public boolean disconnectRequested;
    public boolean connected;

    /**
     * Creates a new ClientConnector.
     */
    public ClientConnector(Context context, Looper looper, ClientOptions options) {
        final int defaultActivityId = 12800000;
        this.lock = new Object();
        this.disconnectRequested = false;
        this.connected = false;
        this.options = options;
        this.client = new GassServiceClient(context, looper, this, this, defaultActivityId);
    }

    @Override
    public final void onConnected2(Bundle extras) {
        synchronized (this.lock) {
            // Nothing in this class resets the flag, so a second connect callback returns here and
            // the payload is sent at most once per instance.
            if (this.connected) {
                return;
            }
            this.connected = true;
            try {
                BinderProxy service = this.client.getService3();
                ParcelableBlob input = new ParcelableBlob(this.options.getPayload());
                Parcel parcel = service.obtainParcel();
                ParcelUtil.writeParcelable(parcel, input);
                service.sendTransaction(2, parcel);
            } catch (Exception ex) {
            } finally {
                // This runs in finally, so the client disconnects even when the send throws, and
                // the empty catch swallows that exception. The lock is already held here, but Java
                // monitors are reentrant, so disconnect3 can take it again.
                disconnect3();
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onResult(ConnectionResult result) {
    }

    public final void disconnect3() {
        synchronized (this.lock) {
            // Only a connected or connecting client is told to disconnect. Pending binder commands
            // are flushed either way.
            if (this.client.isConnected() || this.client.isConnecting()) {
                this.client.disconnect2();
            }
            Binder.flushPendingCommands();
        }
    }
}
