/*
 * Base class for work that runs once after a delay on the main looper. The work is posted as a
 * DelayedRunTask, and a nonzero scheduledTime marks a post as pending. schedule always cancels any
 * earlier post first, so each poster has at most one pending run. All subclasses share one lazily
 * created Handler.
 */
package app.measurement;

import android.os.Handler;

import app.common.Preconditions;
import app.config.LooperHandler;

public abstract class DelayedPoster {
    public static volatile Handler handler;
    public final Runnable runnable;
    public final AnalyticsDependencies service;
    /**
     * Zero means nothing is pending. Otherwise it holds the wall-clock time of the last schedule
     * call, and DelayedRunTask checks it before running.
     */
    public volatile long scheduledTime;

    public abstract void runTask();

    public DelayedPoster(AnalyticsDependencies service) {
        Preconditions.checkNotNull(service);
        this.service = service;
        this.runnable = new DelayedRunTask(this, service);
    }

    public final void cancel() {
        // Clearing the marker before removing the callback means that a run already dequeued will
        // still see zero and skip runTask.
        this.scheduledTime = 0;
        getHandler().removeCallbacks(this.runnable);
    }

    public final void schedule(long delayMillis) {
        cancel();
        // A negative delay leaves the poster cancelled and posts nothing.
        if (delayMillis >= 0) {
            this.scheduledTime = this.service.getClock().wallTimeMillis();
            if (!getHandler().postDelayed(this.runnable, delayMillis)) {
                this.service.getLogger().warnLogger.log("Failed to schedule delayed post. time", Long.valueOf(delayMillis));
            }
        }
    }

    public final Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        // Double-checked creation on the volatile static, so concurrent first callers end up
        // sharing one Handler built on this service context's main looper.
        synchronized (DelayedPoster.class) {
            if (handler == null) {
                handler = new LooperHandler(this.service.getContext().getMainLooper());
            }
            return handler;
        }
    }
}
