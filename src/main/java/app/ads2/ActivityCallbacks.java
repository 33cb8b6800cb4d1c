/*
 * Tracks foreground state with two flags under one lock: a resume sets foreground and clears
 * paused at once, while a pause only arms a delayed check on the main-thread handler. The app
 * counts as backgrounded only if that check still finds it paused. Listeners are copied under the
 * lock and called after it is released.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * ActivityTracker's lifecycle callbacks: they keep the activity in front and tell the listeners
 * when the app comes to the foreground (true) or has had no resumed activity for timeoutMs
 * (false).
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Object lock = new Object();
    public final List<BooleanCallback2> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Activity currentActivity;
    public Context context;
    public boolean registered = false;
    /**
     * Not set in this class; while it stays 0 the background check is posted with no delay.
     */
    public long timeoutMs;
    public boolean foreground = false;
    public boolean paused = true;
    public Runnable backgroundCheck;

    public final void setCurrentActivity(Activity activity) {
        synchronized (this.lock) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
        List<BooleanCallback2> toNotify = null;
        synchronized (this.lock) {
            this.paused = false;
            boolean wasForeground = this.foreground;
            this.foreground = true;
            if (this.backgroundCheck != null) {
                this.handler.removeCallbacks(this.backgroundCheck);
            }
            // Only a resume after the app was backgrounded reports true; moving between two of the
            // app's activities resumes one while still foreground, so no listener is called.
            if (!wasForeground) {
                toNotify = new ArrayList<>(this.listeners);
            }
        }
        if (toNotify != null) {
            for (BooleanCallback2 listener : toNotify) {
                listener.onResult(true);
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        setCurrentActivity(activity);
        synchronized (this.lock) {
            this.paused = true;
            if (this.backgroundCheck != null) {
                // Each pause drops the check of the one before, so only the latest pause's timer
                // counts. Example: with timeoutMs 1000, a pause followed by a resume 300 ms later
                // removes the check, and no false is reported.
                this.handler.removeCallbacks(this.backgroundCheck);
            }
            this.backgroundCheck = this::checkBackground;
            this.handler.postDelayed(this.backgroundCheck, this.timeoutMs);
        }
    }

    /** Still no activity resumed since the last pause: the app went to the background. */
    public final void checkBackground() {
        List<BooleanCallback2> toNotify = null;
        synchronized (this.lock) {
            // Requiring foreground as well reports false once per stay in the background, even if
            // a later check runs.
            if (this.foreground && this.paused) {
                this.foreground = false;
                toNotify = new ArrayList<>(this.listeners);
            }
        }
        if (toNotify != null) {
            for (BooleanCallback2 listener : toNotify) {
                listener.onResult(false);
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Starting also updates the current activity, and stopping does not clear it; only a
        // destroy does.
        setCurrentActivity(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        synchronized (this.lock) {
            // Only the activity held is cleared, so destroying an activity in the background keeps
            // the one in front.
            if (this.currentActivity == activity) {
                this.currentActivity = null;
            }
        }
    }
}
