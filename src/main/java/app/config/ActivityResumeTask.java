/*
 * Timed task that, when executed, tells the observer held by the listener's owner that the given
 * activity resumed, passing the activity in a wrapper together with the inherited start count.
 */
package app.config;

import android.app.Activity;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

public final class ActivityResumeTask extends TimedTask {
  public final ActivityLifecycleListener owner;
  public final Activity activity;

  public ActivityResumeTask(ActivityLifecycleListener listener, Activity activity) {
    super(listener.owner, true);
    this.owner = listener;
    this.activity = activity;
  }

  @Override
  public final void execute() throws RemoteException {
    ActivityObserver observer = owner.owner.observer;
    // Guards the callback below against an observer that has not been set.
    Checks.checkNotNull(observer);
    observer.onActivityResumed(new ObjectWrapper<Activity>(activity), startCount);
  }
}
