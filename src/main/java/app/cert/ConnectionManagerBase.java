package app.cert;

import android.content.ServiceConnection;

/**
 * Shares bindings to services among clients: clients that ask for the same service with the same
 * flags share one binding, which is dropped once the last of them has unbound.
 */
public abstract class ConnectionManagerBase {
    /** Guards the creation of {@link #instance}. */
    public static final Object sLock = new Object();
    /** The one manager of the process, created by the first client. */
    public static ConnectionManagerBase instance;

    /**
     * Returns the flags with which clients bind: BIND_AUTO_CREATE, BIND_ADJUST_WITH_ACTIVITY and
     * BIND_INCLUDE_CAPABILITIES (4225).
     */
    public static int ensureStarted() {
        return 4225;
    }

    /**
     * Adds the connection to the binding of key, binding the service if needed; returns whether
     * the service is bound.
     */
    public abstract boolean bind(ConnectionKey key, ServiceConnection serviceConnection, String clientName);

    /** Removes the connection from the binding of key. */
    public abstract void unbind(ConnectionKey key, ServiceConnection serviceConnection, String clientName);

    public final boolean bindService(ConnectionKey key, ServiceConnection serviceConnection, String clientName) {
        return bind(key, serviceConnection, clientName);
    }

    public final void unbindService(String packageName, String action, int bindFlags,
                                    ServiceConnection serviceConnection, String clientName,
                                    boolean fromCache) {
        unbind(new ConnectionKey(packageName, action, bindFlags, fromCache), serviceConnection, clientName);
    }
}
