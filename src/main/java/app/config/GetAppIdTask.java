/*
 * Runs a timed request that asks the owner's ActivityObserver for the app id and sends the answer
 * to a Bundle callback.
 */
package app.config;

import android.os.Bundle;
import android.os.RemoteException;
import app.common.Preconditions;

public final class GetAppIdTask extends TimedTask {
    public final ScreenHolder owner;
    public final BundleResultHolder callback;

    public GetAppIdTask(ScreenHolder owner, BundleResultHolder callback) {
        super(owner, true);

        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        ActivityObserver observer = this.owner.observer;
        // Fails here with a clear error if the owner has no observer yet, instead of failing later
        // inside the call.
        Preconditions.checkNotNull(observer);
        ((ActivityObserver)observer).getGmpAppId(this.callback);
    }

    @Override
    public final void onComplete() {
        // Puts a null Bundle into the callback, so the caller still receives a result.
        BundleResultHolder callback = this.callback;
        callback.setResult((Bundle) null);
    }
}
