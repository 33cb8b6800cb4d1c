/*
 * Keeps an activity and its saved state so its creation can be delivered later: registerCallbacks
 * calls onActivityCreated on the callbacks it is given and registers nothing.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCreateCallback implements LifecycleCallbacksRegistrar {
    public final Activity activity;
    public final Bundle savedInstanceState;

    public ActivityCreateCallback(Activity activity, Bundle bundle) {
        this.activity = activity;
        this.savedInstanceState = bundle;
    }

    @Override
    public final void registerCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityCreated(this.activity, this.savedInstanceState);
    }
}
