/*
 * Forwards an activity-creation callback to the owner's observer as a timed task. Its execute
 * method builds a reduced copy of the saved state, wraps the activity in an ObjectWrapper and
 * passes both, with the startCount field, to onActivityCreated.
 */
package app.config;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import app.common.Preconditions;

public final class ActivityCreatedEvent extends TimedTask {
  public final Activity activityRef;
  public final Bundle savedInstanceState;
  public final ActivityLifecycleListener wrapper;

  public ActivityCreatedEvent(ActivityLifecycleListener wrapper, Bundle savedInstanceState,
      Activity activityRef) {
    super(wrapper.owner, true);
    this.wrapper = wrapper;
    this.savedInstanceState = savedInstanceState;
    this.activityRef = activityRef;
  }

  @Override
  public final void execute() throws RemoteException {
    // Only the screen service entry of the saved state is passed on.
    Bundle startState = null;
    // A null saved state stays null. Otherwise the observer gets a new bundle, which stays empty
    // unless the key maps to a Bundle, so no other entry reaches it.
    if (savedInstanceState != null) {
      startState = new Bundle();
      if (savedInstanceState.containsKey("com.google.app_measurement.screen_service")) {
        Object screenServiceBundle =
            savedInstanceState.get("com.google.app_measurement.screen_service");
        if (screenServiceBundle instanceof Bundle) {
          startState.putBundle("com.google.app_measurement.screen_service",
              (Bundle) screenServiceBundle);
        }
      }
    }

    ((ActivityObserver) Preconditions.checkNotNull(wrapper.owner.observer))
        .onActivityCreated(
            new app.dynamic.ObjectWrapper<>(activityRef), startState, startCount);
  }
}
