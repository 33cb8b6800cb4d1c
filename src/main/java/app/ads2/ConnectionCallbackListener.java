/*
 * Bridges service connection callbacks to a settable future, completing it with the parent
 * connection's service once connected or failing it when the connection is suspended.
 */
package app.ads2;

import android.os.Bundle;
import android.os.DeadObjectException;
import app.cert.ServiceClient;

public final class ConnectionCallbackListener implements ServiceClient.ProgressCallbacks {

    public final ConnectionSession parent;
    public final SettableFutureImpl callback;

    @Override
    public final void onConnectionSuspended(int cause) {
        callback.setException(new RuntimeException(
                "onConnectionSuspended: " + cause));
    }

    @Override
    public final void onConnected2(Bundle bundle) {
        try {
            callback.set(parent.connection.getService4());
        } catch (DeadObjectException e) {
            callback.setException(e);
        }
    }

    public ConnectionCallbackListener(ConnectionSession parent, SettableFutureImpl callback) {
        this.parent = parent;
        this.callback = callback;
    }
}
