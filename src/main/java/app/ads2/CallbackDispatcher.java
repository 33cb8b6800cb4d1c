/*
 * Delivers its stored AdError2 to one target by calling onPayload, which may throw
 * RemoteException, on the ResultCallback5 it is given.
 */
package app.ads2;

import android.os.RemoteException;

public final class CallbackDispatcher implements ThrowingConsumer {
    public final AdError2 callback;

    public CallbackDispatcher(AdError2 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) throws RemoteException {
        ((ResultCallback5) obj).onPayload(this.callback);
    }
}
