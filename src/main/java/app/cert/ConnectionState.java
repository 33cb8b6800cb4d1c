package app.cert;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;

/**
 * One binding of {@link ConnectionManager}, shared by the clients that hold the same
 * {@link ConnectionKey}. State 1 is connected, 2 disconnected, 3 connecting.
 */
public final class ConnectionState implements ServiceConnection {
    public final ConnectionManager manager;
    /** The key; also the object of this binding's timeout message (code 1). */
    public final ConnectionKey timeoutToken;
    public final HashMap<ServiceConnection, ServiceConnection> serviceConnections = new HashMap<>();
    public int state = 2;
    public boolean bound;
    public IBinder binder;
    public ComponentName componentName;

    public ConnectionState(ConnectionManager manager, ConnectionKey key) {
        this.manager = manager;
        this.timeoutToken = key;
    }

    /**
     * Binds the service of the key. Once bound, a timeout message waits maxIdleMs for the
     * connection; a failed bind goes back to state 2.
     */
    public final void connect(String clientName) {
        this.state = 3;
        Intent intent = new Intent(timeoutToken.action).setPackage(timeoutToken.packageName);
        this.bound = manager.connectionTracker.bindService(manager.applicationContext, clientName, intent, this, timeoutToken.userId);
        if (this.bound) {
            manager.handler.sendMessageDelayed(manager.handler.obtainMessage(1, timeoutToken), manager.maxIdleMs);
            return;
        }
        this.state = 2;
        try {
            manager.connectionTracker.unbindService(manager.applicationContext, this);
        } catch (IllegalArgumentException notBound) {
            // The failed bind left nothing to unbind.
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (manager.connections) {
            manager.handler.removeMessages(1, timeoutToken);
            this.binder = service;
            this.componentName = name;
            for (ServiceConnection connection : serviceConnections.values()) {
                connection.onServiceConnected(name, service);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (manager.connections) {
            manager.handler.removeMessages(1, timeoutToken);
            this.binder = null;
            this.componentName = name;
            for (ServiceConnection connection : serviceConnections.values()) {
                connection.onServiceDisconnected(name);
            }
            this.state = 2;
        }
    }
}
