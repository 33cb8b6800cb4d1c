package app.ads2;

import android.util.Log;

import app.parse.AppLogs;

/**
 * The ads client's log (AppLogs, tag "Ads") under the name the player views, the analytics bridge
 * and the inspector give it. Verbose lines are written only when the tag is loggable at VERBOSE.
 */
public final class Logger2 {
    public static final Verbose logger = new Verbose();

    private Logger2() {
    }

    public static void debug(String message) {
        AppLogs.debug(message);
    }

    public static void logInfo(String message) {
        AppLogs.logInfo(message);
    }

    public static void log(String message) {
        AppLogs.log(message);
    }

    public static void error(String message, Throwable throwable) {
        AppLogs.logError(message, throwable);
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Verbose logging, gated by the tag's log level. */
    public static final class Preconditions {
        private Preconditions() {
        }

        public static boolean isLoggable() {
            return Log.isLoggable(AppLogs.TAG, Log.VERBOSE);
        }

        public static void log(String message) {
            if (isLoggable()) {
                AppLogs.verbose(message);
            }
        }
    }

    /** The player views' step-by-step log. */
    public static final class Verbose {
        public void debug(String message) {
            Preconditions.log(message);
        }
    }
}
