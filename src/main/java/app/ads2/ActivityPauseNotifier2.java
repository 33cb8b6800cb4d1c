/*
 * Holds one Activity. When registerCallbacks runs, it immediately calls onActivityPaused on the
 * given callbacks for that activity and does not keep the callbacks.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;

public final class ActivityPauseNotifier2 implements LifecycleCallbacksRegistrar {
    public final Activity activity;
    
    public ActivityPauseNotifier2(Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void registerCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityPaused(this.activity);
    }
}
