package app.ads2;

import android.os.RemoteException;

/** Hands a result to a ResultCallbackInterface, the listener it is applied to. */
public final class ResultNotifier implements ThrowingConsumer {
    public final ResultData result;

    public ResultNotifier(ResultData result) {
        this.result = result;
    }

    /**
     * The argument must be a ResultCallbackInterface, or a ClassCastException is thrown.
     */
    @Override
    public final void accept(Object listener) throws RemoteException {
        ((ResultCallbackInterface) listener).onResult(this.result);
    }
}
