/*
 * Gives a component access to a MeasurementManager's shared services by forwarding each dependency
 * getter, and the storage-reset, thread-check and upload calls, to the manager passed at
 * construction. Nothing is cached, so each call returns whatever the manager holds at that moment.
 */
package app.measurement;

import android.content.Context;

import org.checkerframework.dataflow.qual.Pure;

import app.parse.Clock;
import app.util.Checks;

public class AnalyticsComponent implements AnalyticsDependencies {
    public final MeasurementManager manager;

    public AnalyticsComponent(MeasurementManager host) {
        // Every method dereferences the host, so it is required to be non-null up front.
        Checks.checkNotNull(host);
        this.manager = host;
    }

    public void resetStorage() {
        TaskScheduler scheduler = this.manager.getTaskScheduler();
        scheduler.resetStorage();
    }

    /**
     * Throws unless called on the analytics worker thread.
     */
    public void checkOnWorkerThread() {
        this.manager.getTaskScheduler().checkThread();
    }

    public void uploadPending() {
        TaskScheduler scheduler = this.manager.getTaskScheduler();
        scheduler.uploadPending();
    }

    @Override
    @Pure
    public final ThreadUtils getThreadUtils() {
        return this.manager.getThreadUtils();
    }

    @Override
    @Pure
    public final Context getContext() {
        return this.manager.getContext();
    }

    @Override
    @Pure
    public final AnalyticsLogger getLogger() {
        return this.manager.getLogger();
    }

    @Override
    @Pure
    public final Clock getClock() {
        return this.manager.getClock();
    }

    @Override
    @Pure
    public final TaskScheduler getTaskScheduler() {
        return this.manager.getTaskScheduler();
    }
}
