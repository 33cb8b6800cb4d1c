/*
 * Timed task that forwards an activity's save-instance-state event to the owner's
 * ActivityObserver. The parent listener supplies the owner for the TimedTask base and, at run
 * time, the observer. The activity goes across wrapped in an ObjectWrapper, along with the
 * callback that receives the saved Bundle.
 */
package app.config;

import android.app.Activity;
import android.os.RemoteException;
import app.config.Checks;
import app.dynamic.ObjectWrapper;

public final class SaveActivityStateTask extends TimedTask {
    public final BundleResultHolder callback;
    public final Activity activity;
    public final ActivityLifecycleListener parentTask;

    public SaveActivityStateTask(ActivityLifecycleListener parentTask, Activity activity, BundleResultHolder callback) {
        // The task runs against the parent's owner; the true flag is handed to the TimedTask base.
        super(parentTask.owner, true);
        this.parentTask = parentTask;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        final ActivityObserver observer = this.parentTask.owner.observer;
        // The observer may not be connected yet; a null fails here before any call is made.
        Checks.checkNotNull(observer);
        final ActivityObserver slot = observer;
        // startCount comes from the TimedTask base.
        slot.onActivitySaveInstanceState(new ObjectWrapper<>(this.activity), this.callback, this.startCount);
    }
}
