package util;

import android.util.Log;

/**
 * The members that ads/internal calls on util.AppLogs; util.AppLogs itself is the plumbing's
 * (it has forResult), and these join it when the two meet.
 */
public final class AppLogs {
    private AppLogs() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }

    public static void logError(String message, Throwable throwable) {
        if (Log.isLoggable("Ads", Log.ERROR)) {
            Log.e("Ads", message, throwable);
        }
    }
}
