/*
 * Applies a ContinuationListener's continuation to the finished source task, then completes the
 * listener's continuation task with the returned value, the thrown exception or a cancellation.
 */
package app.tasks;

public final class ContinuationRunnable implements Runnable {
    public final ContinuationListener listener;
    public final Task task;

    public ContinuationRunnable(ContinuationListener listener, Task task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run() {
        // A canceled source cancels the continuation task without ever calling the continuation.
        if (TaskImpl.class.cast(this.task).canceled) {
            this.listener.task.trySetCanceled();
            return;
        }
        Object result;
        try {
            result = this.listener.continuation.apply(this.task);
        } catch (TaskRuntimeException e) {
            // Unwrap the original failure when the continuation rethrew a task's exception
            if (e.getCause() instanceof Exception) {
                this.listener.task.setException((Exception) e.getCause());
            } else {
                // A TaskRuntimeException whose cause is null or is not an Exception is stored
                // itself.
                this.listener.task.setException(e);
            }
            return;
        } catch (Exception e) {
            this.listener.task.setException(e);
            return;
        }
        this.listener.task.setResult(result);
    }
}
