package app.ads2;

import android.os.RemoteException;

/**
 * Tells the full-screen content callback (AppOpenCallback, transaction 3 of its proxy) that the ad
 * failed with the given error.
 */
public final class SignalErrorNotifier implements ThrowingConsumer<AppOpenCallback> {
    public final AdError2 error;

    public SignalErrorNotifier(AdError2 error) {
        this.error = error;
    }

    @Override
    public final void accept(AppOpenCallback callback) throws RemoteException {
        callback.onEventThree(this.error);
    }
}
