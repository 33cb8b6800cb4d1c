/*
 * Stores a sampled log line in the measurement preferences' sampler, keyed by level and formatted
 * message, but only once the preferences are initialized.
 */
package app.measurement;

import android.util.Log;

/**
 * Keeps an error or warning that the logger forwarded as a sample in the measurement preferences
 * (SessionSampler), on the worker thread.
 */
public final class LogRunnable implements Runnable {
    public final AnalyticsLogger logger;
    public final int level;
    public final String message;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public LogRunnable(AnalyticsLogger logger, int level, String message, Object arg1, Object arg2, Object arg3) {
        this.logger = logger;
        this.level = level;
        this.message = message;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        MeasurementPrefs prefs = this.logger.manager.getLifecycleHandler();
        // Before initialization the sample is dropped and a notice goes to the system log at
        // priority 6 instead.
        if (!prefs.isInitialized()) {
            Log.println(6, this.logger.getLogTag(), "Persisted config not initialized. Not logging error/warn");
            return;
        }
        String text = AnalyticsLogger.formatLogMessage(true, this.message, this.arg1, this.arg2, this.arg3);
        // The key is the level, a colon and the text, so level 5 with text "x" records "5:x" with
        // the value 1.
        prefs.sampler.record(this.level + ":" + text, 1L);
    }
}
