package ads.logger;

import android.util.Log;

import app.parse.AppLogs;

/**
 * Debug log lines (tag "Ads") of the URL reporter.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void log(String message) {
        Log.d(AppLogs.TAG, message);
    }
}
