/*
 * Replays one pause of the held activity to whatever lifecycle callbacks object it is given, so a
 * registrar can bring a late listener up to the activity's current state.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;

public final class ActivityPauseCallback implements LifecycleCallbacksRegistrar {
    public final Activity activity;

    public ActivityPauseCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void registerCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        // Nothing is registered here: the given callbacks are only invoked once with this
        // activity.
        activityLifecycleCallbacks.onActivityPaused(this.activity);
    }
}
