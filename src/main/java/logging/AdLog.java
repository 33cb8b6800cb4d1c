package logging;

import android.util.Log;

/** Log lines of the ads client's public classes, under the tag "Ads", each written when its level is loggable. */
public final class AdLog {
    public static final String TAG = "Ads";

    private AdLog() {}

    public static void logInfo(String message) {
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, message);
        }
    }

    public static void logWarning(String message, Throwable throwable) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message, throwable);
        }
    }

    public static void logError(String message, Throwable throwable) {
        if (Log.isLoggable(TAG, Log.ERROR)) {
            Log.e(TAG, message, throwable);
        }
    }

    /** A call to the ads service that failed across the binder: an error line with the service's exception. */
    public static void logRemoteError(String message, Throwable throwable) {
        logError(message, throwable);
    }
}
