package app.measurement;

import android.content.Context;

import app.parse.Clock;

/**
 * What every analytics component reaches through its manager: the context, the clock, the
 * logger, the worker-thread scheduler and the thread helpers.
 */
public interface AnalyticsDependencies {
    Context getContext();

    Clock getClock();

    AnalyticsLogger getLogger();

    TaskScheduler getTaskScheduler();

    ThreadUtils getThreadUtils();
}
