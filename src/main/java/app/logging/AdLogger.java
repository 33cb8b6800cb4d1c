package app.logging;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import java.util.concurrent.Callable;

/** Logging of the ads client, and calls that may touch the disk from any thread. */
public final class AdLogger {
    public static final String TAG = "Ads";

    private AdLogger() {}

    public static void info(String message) {
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, message);
        }
    }

    /**
     * Runs the callable with disk reads and writes allowed on this thread, then puts the thread's
     * policy back. A failure of the callable is logged and gives null.
     */
    public static <T> T callAndGet(Context context, Callable<T> callable) {
        StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
        try {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(policy)
                    .permitDiskReads()
                    .permitDiskWrites()
                    .build());
            return callable.call();
        } catch (Throwable t) {
            Log.e(TAG, "Unexpected exception.", t);
            return null;
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }
}
