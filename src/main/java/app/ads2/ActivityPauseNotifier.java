/*
 * Holds one activity and, whenever register is handed a lifecycle callbacks object, calls that
 * object's onActivityPaused with the stored activity right away.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;

public final class ActivityPauseNotifier implements ActivityCallbackRegistrar {
    public final Activity activity;

    public ActivityPauseNotifier(Activity activity) {
        this.activity = activity;
    }

    @Override // app.ads2.ActivityCallbackRegistrar
    public final void register(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityPaused(this.activity);
    }
}
