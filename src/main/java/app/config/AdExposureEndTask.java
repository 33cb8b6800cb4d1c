/*
 * Task that reports the end of exposure for one ad unit to the screen holder's observer, passing
 * the startCount inherited from TimedTask.
 */
package app.config;

import android.os.RemoteException;
import app.common.Preconditions;

public final class AdExposureEndTask extends TimedTask {
    public final String adUnitId;
    public final ScreenHolder activityLoader;

    public AdExposureEndTask(ScreenHolder activityLoader, String adUnitId) {
        super(activityLoader, true);
        this.activityLoader = activityLoader;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void execute() throws RemoteException {
        ActivityObserver observer = this.activityLoader.observer;
        // The observer is read when the task executes, not when it is built, and is checked for
        // null before use.
        Checks.checkNotNull(observer);
        ((ActivityObserver) observer).endAdUnitExposure(this.adUnitId, startCount);
    }
}
