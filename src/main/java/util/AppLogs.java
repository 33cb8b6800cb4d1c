package util;

import app.tasks.Task;
import app.tasks.TaskImpl;

/**
 * Static helpers around tasks.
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
}
