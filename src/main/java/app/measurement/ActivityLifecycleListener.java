/*
 * Maps activity lifecycle callbacks onto the session manager reached through the owner's manager.
 * A created activity restores its screen state from the saved bundle, and a resumed one records a
 * screen view with its screen info. A destroyed one is dropped from the per-activity screen map;
 * the other callbacks do nothing.
 */
package app.measurement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The app's activity callbacks, registered by the manager: activities become the screens the
 * client reports (ScreenTracker).
 */
public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final MeasurementEventManager owner;

    public ActivityLifecycleListener(MeasurementEventManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            // A RuntimeException while restoring is logged rather than thrown, so activity
            // creation goes on.
            this.owner.manager.getSessionManager().restoreScreenState(activity, savedInstanceState);
        } catch (RuntimeException e) {
            this.owner.manager.getLogger().errorLogger.log("Throwable caught in onActivityCreated", e);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ScreenTracker screens = this.owner.manager.getSessionManager();
        screens.trackScreenView(activity, screens.getScreenInfo(activity), false);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Removing the entry stops the map from holding on to destroyed activities.
        this.owner.manager.getSessionManager().screenByActivity.remove(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
