package adlogger;

import android.util.Log;

import app.parse.AppLogs;

/**
 * Debug log lines (tag "Ads") of the ad inspector.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void logDebug(String message) {
        Log.d(AppLogs.TAG, message);
    }
}
