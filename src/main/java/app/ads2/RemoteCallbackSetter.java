/*
 * Delivers the stored ResultData to the ResultCallbackInterface passed to accept; a
 * RemoteException from onResult propagates, and an argument of another type fails the cast.
 */
package app.ads2;

import android.os.RemoteException;

public final class RemoteCallbackSetter implements ThrowingConsumer {

    public final ResultData callback;

    @Override
    public final void accept(Object obj) throws RemoteException {
        ResultData callback = this.callback;
        ((ResultCallbackInterface) obj).onResult(callback);
    }

    public RemoteCallbackSetter(ResultData resultData) {
        this.callback = resultData;
    }
}
