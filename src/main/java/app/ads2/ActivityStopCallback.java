/*
 * Wraps one Activity so that, when a lifecycle-callbacks object is handed in, that activity is
 * reported to it as stopped.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;

public final class ActivityStopCallback implements LifecycleCallbacksRegistrar {
    public final Activity activity;

    public ActivityStopCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void registerCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        // The call passes the stored activity, so the same instance is reported on every
        // invocation.
        activityLifecycleCallbacks.onActivityStopped(this.activity);
    }
}
