/*
 * Applies the relay's continuation to the completed task. The task it returns is chained onto the
 * relay's result task, with the relay as its success, failure and cancel listener. Thrown
 * exceptions and a null returned task fail the result task.
 */
package app.tasks;

public final class ContinuationRunner implements Runnable {
    public final ContinuationRelay state;
    public final Task task;

    public ContinuationRunner(ContinuationRelay state, Task task) {
        this.state = state;
        this.task = task;
    }

    @Override
    public void run() {
        Task continuationTask;
        try {
            continuationTask = (Task) state.continuation.apply(task);
        } catch (TaskRuntimeException e) {
            if (e.getCause() instanceof Exception) {
                state.task.setException((Exception) e.getCause());
            } else {
                state.task.setException(e);
            }
            return;
        } catch (Exception e) {
            // Any other exception, including CancellationException, fails the result task rather
            // than canceling it.
            state.task.setException(e);
            return;
        }

        if (continuationTask == null) {
            // The continuation must supply a task to chain onto.
            NullPointerException exception =
                    new NullPointerException(
                            "Continuation returned null");
            state.task.setException(exception);
            return;
        }

        // The relay receives the returned task's outcome directly on the thread that completes it.
        continuationTask.addOnSuccessListener(
                TaskExecutors.directExecutor, state);
        continuationTask.addOnFailureListener(
                TaskExecutors.directExecutor, state);
        continuationTask.addOnCanceledListener(
                TaskExecutors.directExecutor, state);
    }
}
