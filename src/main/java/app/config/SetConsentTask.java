/*
 * Timed task that sends a consent Bundle to the parent's ActivityObserver. It passes along the
 * startTime recorded by the TimedTask base.
 */
package app.config;

import android.os.Bundle;
import android.os.RemoteException;
import app.config.Checks;

public final class SetConsentTask extends TimedTask {
    public final Bundle consentBundle;
    public final ScreenHolder parentTask;

    public SetConsentTask(ScreenHolder parentTask, Bundle consentBundle) {
        super(parentTask, true);
        this.parentTask = parentTask;
        this.consentBundle = consentBundle;
    }

    @Override
    public final void execute() throws RemoteException {
        ActivityObserver observer = this.parentTask.observer;
        // Fails fast when no observer is attached to the parent.
        Checks.checkNotNull(observer);
        observer.setConsent(consentBundle, this.startTime);
    }
}
