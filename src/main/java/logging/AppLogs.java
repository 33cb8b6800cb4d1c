/*
 * Static helpers that write to android.util.Log under one tag, each first checking Log.isLoggable
 * for its own level; the two warn overloads differ only in whether a throwable is passed.
 */
package logging;

import android.util.Log;

/** Log lines of the ads client, under the tag "Ads", each written when its level is loggable. */
public final class AppLogs {
    /**
     * DebugLog also reads this tag, so both classes' lines share one tag and one level setting.
     */
    public static final String TAG = "Ads";

    private AppLogs() {}

    /**
     * Verbose and debug lines stay hidden unless the tag's level is lowered, because Log's default
     * level for a tag is INFO.
     */
    public static void verbose(String message) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, message);
        }
    }

    public static void debug(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    public static void info(String message) {
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, message);
        }
    }

    public static void warn(String message) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message);
        }
    }

    public static void warn(String message, Throwable throwable) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message, throwable);
        }
    }

    public static void error(String message, Throwable throwable) {
        if (Log.isLoggable(TAG, Log.ERROR)) {
            Log.e(TAG, message, throwable);
        }
    }
}
