/*
 * Takes activity lifecycle callbacks to register with an Application.
 */
package app.ads2;

import android.app.Application;

public interface LifecycleCallbacksRegistrar {
    void registerCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks);
}
