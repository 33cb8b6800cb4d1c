package ads.util;

import app.parse.AppLogs;
import app.parse.FunctionArgs;

/**
 * Log lines (tag "Ads") and null checks of the ads client's providers and listeners.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** The value a provider hands out; a provider may not hand out null. */
    public static <T> T checkNotNull(T value) {
        return FunctionArgs.checkNotNull(value);
    }

    public static <T> T requireNonNull(T value) {
        return FunctionArgs.checkNotNull(value);
    }

    public static <T> T checkNotNull(T value, String message) {
        return FunctionArgs.checkNotNull(value, message);
    }

    public static void warn(String message) {
        AppLogs.warn(message);
    }

    public static void logError(String message, Throwable throwable) {
        AppLogs.logError(message, throwable);
    }

    public static void logException(String message, Throwable throwable) {
        AppLogs.logException(message, throwable);
    }

    /** The numeric code of a legacy adapter's request error, as the ad callback takes it. */
    public static int toErrorCode(app.ads.request.AdRequestData error) {
        return error.errorCode;
    }
}
