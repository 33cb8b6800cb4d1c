/*
 * Runs as a timed task that asks the owner's activity observer for the current screen name,
 * passing the bundle result holder so the answer reaches it; onComplete sets that holder's result
 * to null.
 */
package app.config;

import android.os.RemoteException;
import app.config.Checks;

public final class ScreenNameTask extends TimedTask {
    public final ScreenHolder owner;
    public final BundleResultHolder callback;

    public ScreenNameTask(ScreenHolder screenHolder, BundleResultHolder bundleResultHolder) {
        super(screenHolder, true);
        this.owner = screenHolder;
        this.callback = bundleResultHolder;
    }

    @Override
    public final void execute() throws RemoteException {
        ActivityObserver observer = this.owner.observer;
        // The observer must already be set on the holder, so a missing one is caught here before
        // the call is made.
        Checks.checkNotNull(observer);
        observer.getCurrentScreenName(this.callback);
    }

    @Override
    public final void onComplete() {
        this.callback.setResult(null);
    }
}
