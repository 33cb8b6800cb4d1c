/*
 * Reports an activity pause to the listener owner's ActivityObserver when the task runs.
 */
package app.config;

import android.app.Activity;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

public final class ActivityPausedTask extends TimedTask {
  public final ActivityLifecycleListener owner;
  public final Activity activity;

  public ActivityPausedTask(ActivityLifecycleListener listener, Activity activity) {
    super(listener.owner, true);
    this.owner = listener;
    this.activity = activity;
  }

  @Override
  public final void execute() throws RemoteException {
    ActivityObserver observer = owner.owner.observer;
    // Throws NullPointerException if the owner's observer is not set by the time the task runs.
    Checks.checkNotNull(observer);
    // startCount comes from TimedTask.
    observer.onActivityPaused(new ObjectWrapper<Activity>(activity), startCount);
  }
}
