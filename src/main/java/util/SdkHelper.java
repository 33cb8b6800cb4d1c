package util;

import app.parse.AppLogs;

/**
 * Error log lines (tag "Ads") of the asset loader.
 */
public final class SdkHelper {
    private SdkHelper() {
    }

    public static void logError(String message, Throwable throwable) {
        AppLogs.logError(message, throwable);
    }
}
