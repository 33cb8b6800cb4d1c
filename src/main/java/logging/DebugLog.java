package logging;

import android.util.Log;

/**
 * The ads client's verbose debug lines, under AppLogs' tag; isLoggable lets a caller skip
 * building lines that would not be written.
 */
public final class DebugLog {
    private DebugLog() {}

    public static boolean isLoggable() {
        return Log.isLoggable(AppLogs.TAG, Log.VERBOSE);
    }

    public static void log(String message) {
        if (isLoggable()) {
            Log.v(AppLogs.TAG, message);
        }
    }
}
