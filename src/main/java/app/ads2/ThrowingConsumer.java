/*
 * Single-method callback that takes a value and may throw RemoteException, so binder calls can be
 * made inside it.
 */
package app.ads2;

import android.os.RemoteException;

public interface ThrowingConsumer<T> {
    void accept(T value) throws RemoteException;
}
