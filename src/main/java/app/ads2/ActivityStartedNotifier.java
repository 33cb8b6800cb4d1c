/*
 * Reports one stored activity as started: register calls the given callbacks' onActivityStarted
 * with it rather than keeping the callbacks anywhere.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;

public final class ActivityStartedNotifier implements ActivityCallbackRegistrar {
  public final Activity activity;

  public ActivityStartedNotifier(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void register(Application.ActivityLifecycleCallbacks callbacks) {
    callbacks.onActivityStarted(activity);
  }
}
