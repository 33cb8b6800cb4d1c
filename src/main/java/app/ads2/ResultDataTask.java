package app.ads2;

import android.os.RemoteException;

/**
 * Hands a result to a result callback.
 */
public final class ResultDataTask implements ThrowingConsumer {
    public final ResultData result;

    public ResultDataTask(ResultData result) {
        this.result = result;
    }

    /**
     * The argument must be a ResultCallbackInterface, or the cast throws.
     */
    @Override
    public final void accept(Object listener) throws RemoteException {
        ((ResultCallbackInterface) listener).onResult(this.result);
    }
}
