/*
 * Replays one resume of the held activity to whatever lifecycle callbacks object it is given,
 * matching ActivityPauseCallback's pause.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;

public final class ActivityResumeCallback implements LifecycleCallbacksRegistrar {
    public final Activity activity;

    public ActivityResumeCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void registerCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        // Nothing is registered here: the given callbacks are only invoked once with this
        // activity.
        activityLifecycleCallbacks.onActivityResumed(this.activity);
    }
}
