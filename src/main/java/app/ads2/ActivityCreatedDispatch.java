/*
 * Holds an activity and its saved-state bundle, and when given a lifecycle callbacks object, calls
 * onActivityCreated on it with exactly those two stored values.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCreatedDispatch implements LifecycleCallbacksRegistrar {
    public final Activity activity;
    public final Bundle savedState;

    @Override
    public final void registerCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityCreated(this.activity, this.savedState);
    }

    public ActivityCreatedDispatch(Activity activity, Bundle bundle) {
        this.activity = activity;
        this.savedState = bundle;
    }
}
