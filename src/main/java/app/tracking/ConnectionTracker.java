package app.tracking;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * The one place through which service bindings are made and dropped.
 */
public final class ConnectionTracker {
    private static volatile ConnectionTracker instance;

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (ConnectionTracker.class) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        return instance;
    }

    /** Binds the service that the intent names; returns whether the bind was accepted. */
    public boolean bindService(Context context, String clientName, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }

    public void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
