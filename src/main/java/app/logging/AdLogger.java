package app.logging;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import java.util.concurrent.Callable;

import app.parse.AppLogs;

/**
 * Log lines of the ads client (tag "Ads"), verbose lines only when that level is on, and calls
 * that may touch the disk on the main thread (the WebView's settings and user agent).
 */
public final class AdLogger {
    private AdLogger() {
    }

    public static void info(String message) {
        AppLogs.info(message);
    }

    public static void warn(String message) {
        AppLogs.warn(message);
    }

    public static void warn(String message, Throwable throwable) {
        AppLogs.warning(message, throwable);
    }

    public static void logError(String message) {
        AppLogs.logError(message);
    }

    /** Whether verbose lines are logged (adb shell setprop log.tag.Ads VERBOSE). */
    public static boolean isEnabled() {
        return Log.isLoggable(AppLogs.TAG, Log.VERBOSE);
    }

    public static void log(String message) {
        Log.v(AppLogs.TAG, message);
    }

    /**
     * Runs callable with disk reads and writes allowed on this thread, then puts the thread's
     * StrictMode policy back. A failure is logged and gives null.
     */
    public static <T> T callAndGet(Context context, Callable<T> callable) {
        StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
        try {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(policy)
                    .permitDiskReads().permitDiskWrites().build());
            return callable.call();
        } catch (Throwable t) {
            Log.e(AppLogs.TAG, "Unexpected exception.", t);
            return null;
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }
}
