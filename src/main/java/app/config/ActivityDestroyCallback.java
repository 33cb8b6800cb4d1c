package app.config;

import android.app.Activity;
import android.os.RemoteException;
import d7.Wrapper;
import app.common.Preconditions;

public final class ActivityDestroyCallback extends TimedTask {
    public final Activity activity;
    public final ActivityLifecycleListener holder;

    public ActivityDestroyCallback(ActivityLifecycleListener lifecycleListener, Activity activity) {
        super(lifecycleListener.owner, true);
        this.holder = lifecycleListener;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        // The owner's observer must be set before this runs. It receives the wrapped activity and
        // this task's startCount.
        ActivityObserver activityObserver = this.holder.owner.observer;
        Preconditions.checkNotNull(activityObserver);
        activityObserver.onActivityDestroyed(new Wrapper<>(this.activity), this.startCount);
    }
}
