/*
 * Shares one ConnectionState for each ConnectionKey among any number of ServiceConnection clients.
 * bind creates the state and calls connect on first use, or adds the client to an existing state
 * and cancels any pending release. unbind removes the client and, once none remain, queues a
 * delayed what=0 message for the key on a main-looper handler driven by SupervisorHandlerCallback.
 * Both methods work on the connections map while holding its monitor.
 */
package app.cert;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;

import java.util.HashMap;

import javax.annotation.concurrent.GuardedBy;

import app.ipc.LooperHandler;
import app.tracking.ConnectionTracker;
import app.util.Preconditions;

public final class ConnectionManager extends ConnectionManagerBase {
    public final Context applicationContext;
    /**
     * Runs on the main looper; bind and unbind use what=0 messages whose obj is the ConnectionKey.
     */
    public final Handler handler;
    @GuardedBy("connectionStatus")
    public final HashMap<ConnectionKey, ConnectionState> connections = new HashMap<>();
    public final ConnectionTracker connectionTracker;
    public final long retryDelayMs;
    public final long maxIdleMs;

    public ConnectionManager(Context context) {
        this.applicationContext = context.getApplicationContext();
        this.handler = new LooperHandler(context.getMainLooper(), new SupervisorHandlerCallback(this));
        this.connectionTracker = ConnectionTracker.getInstance();
        this.retryDelayMs = 5000L;
        this.maxIdleMs = 300000L;
    }

    @Override
    public final boolean bind(ConnectionKey connectionKey, ServiceConnection serviceConnection, String clientName) {
        boolean bound;
        Preconditions.checkNotNull(serviceConnection, "ServiceConnection must not be null");
        // Every lookup and change to connections, and to each state's serviceConnections, happens
        // inside this lock.
        synchronized (this.connections) {
            ConnectionState connectionState = this.connections.get(connectionKey);
            if (connectionState == null) {
                connectionState = new ConnectionState(this, connectionKey);
                // The new client is added before connect is called and before the state is
                // published in connections.
                connectionState.serviceConnections.put(serviceConnection, serviceConnection);
                connectionState.connect(clientName);
                this.connections.put(connectionKey, connectionState);
            } else {
                // Cancels a release that unbind queued when this key last lost all its clients;
                // for example, unbinding the only client and binding again 3 s later keeps the
                // same state.
                this.handler.removeMessages(0, connectionKey);
                // The same ServiceConnection instance cannot be added twice under one key; the
                // second bind throws.
                if (connectionState.serviceConnections.containsKey(serviceConnection)) {
                    String valueOf = String.valueOf(connectionKey);
                    StringBuilder stringBuilder = new StringBuilder(81 + valueOf.length());
                    stringBuilder.append("Trying to bind a GmsServiceConnection that was already connected before.  config=");
                    stringBuilder.append(valueOf);
                    throw new IllegalStateException(stringBuilder.toString());
                }
                connectionState.serviceConnections.put(serviceConnection, serviceConnection);
                // Only state 1 hands the stored componentName and binder straight to the new
                // client. State 2 calls connect again, and any other state just leaves the client
                // registered.
                switch (connectionState.state) {
                    case 1:
                        serviceConnection.onServiceConnected(connectionState.componentName, connectionState.binder);
                        break;
                    case 2:
                        connectionState.connect(clientName);
                        break;
                    default:
                        break;
                }
            }
            bound = connectionState.bound;
        }
        return bound;
    }

    /**
     * Removes the connection; the binding is dropped retryDelayMs after its last connection
     * leaves, unless a client binds it again before then.
     */
    @Override
    public final void unbind(ConnectionKey connectionKey, ServiceConnection serviceConnection, String clientName) {
        Preconditions.checkNotNull(serviceConnection, "ServiceConnection must not be null");
        synchronized (this.connections) {
            ConnectionState connectionState = this.connections.get(connectionKey);
            if (connectionState == null) {
                // Unbinding a key that has no entry in connections throws.
                throw new IllegalStateException("Nonexistent connection status for service config: " + connectionKey);
            }
            if (!connectionState.serviceConnections.containsKey(serviceConnection)) {
                throw new IllegalStateException("Trying to unbind a GmsServiceConnection that was not bound before.  config=" + connectionKey);
            }
            connectionState.serviceConnections.remove(serviceConnection);
            // With two clients, the first unbind only removes that client. The second unbind
            // empties the set and queues the message, which a bind within 5000 ms cancels.
            if (connectionState.serviceConnections.isEmpty()) {
                this.handler.sendMessageDelayed(this.handler.obtainMessage(0, connectionKey), this.retryDelayMs);
            }
        }
    }
}
