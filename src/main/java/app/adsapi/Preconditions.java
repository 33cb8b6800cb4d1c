package app.adsapi;

import android.util.Log;

import app.parse.AppLogs;
import app.parse.FunctionArgs;

/**
 * Log lines (tag "Ads") and provider null checks of the video player and cache classes.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** The value a provider hands out; a provider may not hand out null. */
    public static <T> T checkNotNull(T value) {
        return FunctionArgs.checkNotNull(value);
    }

    public static void logMessage(String message) {
        Log.d(AppLogs.TAG, message);
    }

    public static void logWarning(String message, Throwable throwable) {
        AppLogs.logWarning(message, throwable);
    }

    public static void logError(String message, Throwable throwable) {
        AppLogs.logError(message, throwable);
    }
}
