package app.measurement;

import android.content.Context;

import org.checkerframework.dataflow.qual.Pure;

import app.parse.Clock;
import app.util.Checks;

/**
 * Base for components tied to one MeasurementManager. resetStorage and uploadPending delegate to
 * the host's task scheduler.
 */
public class AnalyticsComponent implements AnalyticsDependencies {
    public final MeasurementManager host;

    public AnalyticsComponent(MeasurementManager host) {
        // A null host fails at construction instead of on first use.
        Checks.checkNotNull(host);
        this.host = host;
    }

    public void resetStorage() {
        TaskScheduler scheduler = this.host.getTaskScheduler();
        scheduler.resetStorage();
    }

    public void uploadPending() {
        TaskScheduler scheduler = this.host.getTaskScheduler();
        scheduler.uploadPending();
    }

    @Override
    @Pure
    public final ThreadUtils getThreadUtils() {
        throw null;
    }

    @Override
    @Pure
    public final Context getContext() {
        throw null;
    }

    @Override
    @Pure
    public final AnalyticsLogger getLogger() {
        throw null;
    }

    @Override
    @Pure
    public final Clock getClock() {
        throw null;
    }

    @Override
    @Pure
    public final TaskScheduler getTaskScheduler() {
        throw null;
    }
}
