package app.support;

import app.parse.AppLogs;

/**
 * Error log lines (tag "Ads") of the ad id writer.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void logError(String message, Throwable throwable) {
        AppLogs.logError(message, throwable);
    }
}
