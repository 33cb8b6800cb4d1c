package app.ads2;

import android.os.RemoteException;

/**
 * Hands one signal's result to the listener it is applied to.
 */
public final class SignalForwarder implements ThrowingConsumer<ResultCallbackInterface> {
    public final ResultData data;

    public SignalForwarder(ResultData data) {
        this.data = data;
    }

    @Override
    public final void accept(ResultCallbackInterface listener) throws RemoteException {
        listener.onResult(this.data);
    }
}
