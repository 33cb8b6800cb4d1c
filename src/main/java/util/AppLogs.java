package util;

import android.util.Log;

import app.tasks.Task;
import app.tasks.TaskImpl;

/**
 * Static helpers around tasks, provider results and the ads log.
 */
public final class AppLogs {

    private AppLogs() {
    }

    /**
     * Returns a task that has already succeeded with the given result.
     */
    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.setResult(result);
        return task;
    }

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
