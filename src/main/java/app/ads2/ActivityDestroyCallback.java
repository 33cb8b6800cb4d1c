/*
 * Keeps one activity so its destruction can be delivered later: registerCallbacks calls
 * onActivityDestroyed on the given callbacks and registers nothing.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;

public final class ActivityDestroyCallback implements LifecycleCallbacksRegistrar {
    public final Activity activity;

    public ActivityDestroyCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void registerCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityDestroyed(this.activity);
    }
}
