package app.ads2;

import android.os.RemoteException;

/** Tells an ad load callback that the load failed, with the error. */
public final class LifecycleErrorNotifier implements ThrowingConsumer<IAdLoadCallback> {
    public final AdError2 error;

    public LifecycleErrorNotifier(AdError2 error) {
        this.error = error;
    }

    @Override
    public final void accept(IAdLoadCallback callback) throws RemoteException {
        callback.onAdLoadFailed(this.error);
    }
}
