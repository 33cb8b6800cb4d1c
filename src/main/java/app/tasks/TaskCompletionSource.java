/*
 * Owns a TaskImpl and completes it at most once: each try method records the outcome under the
 * task lock, then processes the task's listener queue after releasing it.
 */
package app.tasks;

import util.Preconditions;

public class TaskCompletionSource<TResult> {
    public final TaskImpl<TResult> task = new TaskImpl<>();

    public boolean trySetException(Exception exception) {
        TaskImpl<TResult> task = this.task;
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (task.lock) {
            if (task.complete) {
                // Returns false rather than throwing when the task is already complete, unlike
                // TaskImpl.setException.
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }
        task.listeners.processQueue(task);
        return true;
    }

    public boolean trySetResult(TResult result) {
        TaskImpl<TResult> task = this.task;
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            // A null result is accepted; only the exception is null-checked.
            task.result = result;
        }
        task.listeners.processQueue(task);
        return true;
    }
}
