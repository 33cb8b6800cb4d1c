/*
 * Runs an action on the owner's observer, passing the stored arguments, result callback and the
 * task's start time. On completion it delivers a null result to that same callback.
 */
package app.config;

import android.os.Bundle;
import android.os.RemoteException;


public final class ActionTask extends TimedTask {
    public final ScreenHolder owner;
    public final Bundle args;
    public final BundleResultHolder callback;

    public ActionTask(ScreenHolder owner, Bundle args, BundleResultHolder callback) {
        super(owner,true);
        this.owner = owner;
        this.args = args;
        this.callback = callback;
    }

    @Override public final void execute() throws RemoteException {
        ActivityObserver observer = owner.observer;
        // The observer is checked before use, so a missing observer is caught here rather than
        // inside performAction.
        Checks.checkNotNull(observer);
        observer.performAction(args, callback, startTime);
    }

    @Override public final void onComplete() {
        callback.setResult(null);
    }
}
