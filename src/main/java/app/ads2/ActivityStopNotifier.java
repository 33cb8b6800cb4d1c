/*
 * Adapter that, when handed lifecycle callbacks, reports the stored activity as stopped to them.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;

public final class ActivityStopNotifier implements ActivityCallbackRegistrar {
    public final Activity activity;

    public ActivityStopNotifier(Activity activity) {
        this.activity = activity;
    }

    @Override // app.ads2.ActivityCallbackRegistrar
    public final void register(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        // Fires onActivityStopped once per call and keeps no reference to the callbacks.
        activityLifecycleCallbacks.onActivityStopped(this.activity);
    }
}
