/*
 * Passes the int fixed at construction to the Receiver given to accept; any other argument fails
 * the cast.
 */
package app.ads2;

import android.os.RemoteException;

public final class IntCallback implements ThrowingConsumer {
    public final int value;

    public IntCallback(int i) {
        this.value = i;
    }

    @Override
    public final void accept(Object obj) throws RemoteException {
        ((Receiver) obj).receive(this.value);
    }
}
