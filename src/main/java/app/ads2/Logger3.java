package app.ads2;

import android.content.Context;

import app.parse.AppLogs;

/**
 * The ads client's exception reporter: one per process, made by the first init with the app's
 * context and ad config. It reports the exceptions that the client catches and, through the
 * ExceptionReporter2 it installs, the uncaught ones that pass through the client's own code.
 * A report is logged with the exception's stack reduced to the client's frames.
 */
public final class Logger3 {
    private static final Object lock = new Object();
    private static Logger3 instance;

    public final Context context;
    public final AdConfig2 adConfig;

    private Logger3(Context context, AdConfig2 adConfig) {
        this.context = context;
        this.adConfig = adConfig;
    }

    /** The reporter, made on the first call; later calls return it whatever they pass. */
    public static Logger3 init(Context context, AdConfig2 adConfig) {
        synchronized (lock) {
            if (instance == null) {
                instance = new Logger3(context, adConfig);
                Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(new ExceptionReporter2(instance, previous));
            }
            return instance;
        }
    }

    public static Logger3 getLogger(Context context, AdConfig2 adConfig) {
        return init(context, adConfig);
    }

    public static Logger3 create(Context context, AdConfig2 adConfig) {
        return init(context, adConfig);
    }

    /** An uncaught exception: reported only when its stack has frames of the client. */
    public final void reportException(Thread thread, Throwable throwable) {
        if (Utils.filterStackTrace(throwable) != null) {
            report(throwable, "AdMobExceptionReporter.uncaughtException");
        }
    }

    public final void report(Throwable throwable, String tag) {
        Throwable filtered = Utils.filterStackTrace(throwable);
        AppLogs.logException("Exception reported at " + tag, filtered != null ? filtered : throwable);
    }

    public final void error(Throwable throwable, String tag) {
        report(throwable, tag);
    }

    /** Reports only the given share of the calls (a rate of 0.25 reports about one in four). */
    public final void warn(Throwable throwable, String tag, float sampleRate) {
        if (Math.random() < sampleRate) {
            report(throwable, tag);
        }
    }

    public final void logMarkerThrowable(Throwable throwable, String tag) {
        report(throwable, tag);
    }

    public final void log(Exception exception, String tag) {
        report(exception, tag);
    }

    public final void logException(Throwable throwable, String tag) {
        report(throwable, tag);
    }

    public final void logError(Throwable throwable, String tag) {
        report(throwable, tag);
    }
}
