package app.ads2;

import android.os.RemoteException;

/**
 * Tells an app open load callback that the load failed, with the error code only.
 */
public final class ErrorCodeForwarder implements ThrowingConsumer {
    public final AdError2 error;

    public ErrorCodeForwarder(AdError2 error) {
        this.error = error;
    }

    /**
     * The argument must be a Stub, or the cast throws.
     */
    @Override
    public final void accept(Object listener) throws RemoteException {
        ((Stub) listener).onAdFailedToLoad(this.error.errorCode);
    }
}
