/*
 * Timed task that, when executed, reports an activity start to the owner's observer with the
 * wrapped activity and the startCount field; unlike the creation event it carries no saved state.
 */
package app.config;

import android.app.Activity;
import android.os.RemoteException;
import app.common.Preconditions;

public final class ActivityStartedEvent extends TimedTask {
  public final ActivityLifecycleListener wrapper;
  public final Activity activity;

  public ActivityStartedEvent(ActivityLifecycleListener wrapper, Activity activity) {
    super(wrapper.owner, true);
    this.wrapper = wrapper;
    this.activity = activity;
  }

  @Override
  public final void execute() throws RemoteException {
    ((ActivityObserver) Preconditions.checkNotNull(wrapper.owner.observer))
        .onActivityStarted(
            new app.dynamic.ObjectWrapper<>(activity), startCount);
  }
}
