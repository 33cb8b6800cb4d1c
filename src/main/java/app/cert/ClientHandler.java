package app.cert;

import android.app.PendingIntent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.parcel.ConnectionResult;

/**
 * Runs a {@link ServiceClient}'s messages on its looper. arg1 of each message is the client's
 * sequence when it was sent: messages from before the last disconnect only release their
 * callback.
 *
 * <p>1 and 7 deliver a callback; 3 reports a failed availability check (status in arg2); 4 and 5
 * report a lost binding; 6 reports a disconnected service (cause in arg2).
 */
public final class ClientHandler extends Handler {
    public final ServiceClient client;

    public ClientHandler(ServiceClient client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (client.sequence.get() != msg.arg1) {
            release(msg);
            return;
        }
        int what = msg.what;
        if ((what == 1 || what == 7 || what == 4 || what == 5) && !client.isConnecting()) {
            release(msg);
            return;
        }
        switch (what) {
            case 3:
                PendingIntent resolution = msg.obj instanceof PendingIntent ? (PendingIntent) msg.obj : null;
                report(new ConnectionResult(msg.arg2, resolution));
                return;
            case 4:
                client.connectionResult = new ConnectionResult(msg.arg2, null);
                // A service whose interface class is at hand gets one more bind.
                if (ServiceClient.canLoadClass(client) && !client.serviceDead) {
                    client.setState(3, null);
                    return;
                }
                report(client.connectionResult);
                return;
            case 5:
                report(client.connectionResult != null ? client.connectionResult : new ConnectionResult(8, null));
                return;
            case 6:
                client.setState(5, null);
                client.connectionCallbacks.onConnectionSuspended(msg.arg2);
                ServiceClient.setStateIfMatching(client, 5, 1, null);
                return;
            case 1:
            case 7:
                deliver((ListenerHolder<?>) msg.obj);
                return;
            default:
                Log.wtf("GmsClient", "Don't know how to handle message: " + what, new Exception());
        }
    }

    private void report(ConnectionResult result) {
        ((ServiceClient.BrokerCallback) client.connectionProgressCallbacks).onGetServiceResult(result);
    }

    /** Hands the holder its listener, once, then unregisters it. */
    private static <T> void deliver(ListenerHolder<T> holder) {
        T listener;
        synchronized (holder) {
            listener = holder.listener;
            if (holder.cleared) {
                Log.w("GmsClient", "Callback proxy " + holder + " being reused. This is not safe.");
            }
        }
        if (listener != null) {
            holder.notifyListener(listener);
        }
        synchronized (holder) {
            holder.cleared = true;
        }
        holder.unregister();
    }

    private static void release(Message msg) {
        if (msg.obj instanceof ListenerHolder) {
            ((ListenerHolder<?>) msg.obj).unregister();
        }
    }
}
