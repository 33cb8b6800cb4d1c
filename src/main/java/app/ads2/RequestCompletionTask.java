package app.ads2;

import android.os.RemoteException;

/**
 * Tells an ad service listener that the request failed, with the error code only.
 */
public final class RequestCompletionTask implements ThrowingConsumer {
    public final AdError2 result;

    public RequestCompletionTask(AdError2 result) {
        this.result = result;
    }

    /**
     * The argument must be an IAdService, or the cast throws.
     */
    @Override
    public final void accept(Object listener) throws RemoteException {
        ((IAdService) listener).setMode(this.result.errorCode);
    }
}
