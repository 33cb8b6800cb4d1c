package app.ads2;

import android.util.Log;

/**
 * Logs a failure of a background task, which has no caller to report it to.
 */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Throwable error) {
        Log.e("Ads", "Task failed", error);
    }
}
