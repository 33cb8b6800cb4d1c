package ads.api;

import android.util.Log;

import app.parse.AppLogs;
import app.parse.FunctionArgs;

/**
 * Log lines (tag "Ads") and the argument, state and provider checks of the ads runtime.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void logError(String message) {
        AppLogs.logError(message);
    }

    public static void logError(String message, Throwable throwable) {
        AppLogs.logError(message, throwable);
    }

    public static void logDebug(String message) {
        Log.d(AppLogs.TAG, message);
    }

    /** The value a provider hands out; a provider may not hand out null. */
    public static <T> T register(T value) {
        return FunctionArgs.checkNotNull(value);
    }

    public static void checkArgument(boolean expression) {
        AppLogs.checkArgument(expression);
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
}
