/*
 * Lazily creates one ActivityCallbacks instance and, on the first successful init, registers it
 * with the Application so it holds the current activity and the application context. Every public
 * method first takes this object's lock, so the tracker is never created twice across threads.
 * Listeners can be added before init, because registerListener also creates the tracker when
 * needed. Listener changes also hold the callbacks' own lock, always taken after the outer one.
 * The getters return null until a tracker exists.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.parse.AppLogs;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

@ParametersAreNonnullByDefault
public final class ActivityTracker
{
    public final Object lock = new Object();

    @GuardedBy("activityTrackerLock")
    public ActivityCallbacks tracker = null;

    @GuardedBy("activityTrackerLock")
    public boolean initialized = false;

    /**
     * Initializes {@code ActivityTracker} with the application context provided.
     *
     * @param context application Context or Activity context
     */
    public final void init(Context context)
    {
        synchronized (lock) {
            if (!initialized) {
                // Prefers the application context and falls back to the given context only when
                // getApplicationContext returns null.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                Application application =
                    applicationContext instanceof Application ? (Application) applicationContext : null;

                // Returning here leaves initialized false, so a later init call tries again.
                if (application == null) {
                    AppLogs.error("Can not cast Context to Application");
                    return;
                }
                if (tracker == null) {
                    tracker = new ActivityCallbacks();
                }
                ActivityCallbacks callbacks = tracker;
                // The registered flag keeps the same callbacks from being registered twice with
                // the Application.
                if (!callbacks.registered) {
                    application.registerActivityLifecycleCallbacks(callbacks);
                    // Only an Activity argument sets the current activity; an application context
                    // leaves it as it was.
                    if (context instanceof Activity) {
                        callbacks.setCurrentActivity((Activity) context);
                    }
                    callbacks.context = application;
                    Flag<Long> flag = Flags2.activityTrackerTimeoutMs;
                    // The timeout is read from the flag store once, at registration, so later flag
                    // changes do not reach the callbacks.
                    callbacks.timeoutMs = FlagsHolder.instance.flags.get(flag).longValue();
                    callbacks.registered = true;
                }
                initialized = true;
            }
        }
    }

    public final void unregisterListener(BooleanCallback2 listener)
    {
        synchronized (lock) {
            ActivityCallbacks callbacks = tracker;
            if (callbacks == null) {
                return;
            }
            synchronized (callbacks.lock) {
                callbacks.listeners.remove(listener);
            }
        }
    }

    public final void registerListener(BooleanCallback2 listener)
    {
        synchronized (lock) {
            if (tracker == null) {
                tracker = new ActivityCallbacks();
            }
            ActivityCallbacks callbacks = tracker;
            synchronized (callbacks.lock) {
                callbacks.listeners.add(listener);
            }
        }
    }

    public final Activity getCurrentActivity()
    {
        synchronized (lock) {
            if (tracker == null) {
                return null;
            }
            return tracker.currentActivity;
        }
    }

    public final Context getTrackedContext()
    {
        synchronized (lock) {
            if (tracker == null) {
                return null;
            }
            return tracker.context;
        }
    }
}
