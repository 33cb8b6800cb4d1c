/*
 * Hides how activity lifecycle callbacks get registered behind a single register method.
 */
package app.ads2;

import android.app.Application;

public interface ActivityCallbackRegistrar {
    void register(Application.ActivityLifecycleCallbacks callbacks);
}
