/*
 * Adapts an activity to the callbacks registrar: registering a lifecycle callbacks object at once
 * reports the stored activity to it as started, and the callbacks object is not kept.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;

public final class ActivityStarter implements LifecycleCallbacksRegistrar {
  public final Activity activity;

  public ActivityStarter(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void registerCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
    Activity activity = this.activity;
    callbacks.onActivityStarted(activity);
  }
}
