/*
 * Runs a success continuation on the source task's result and chains the task it returns onto the
 * result task. Exceptions from getResult or then fail the result task. A CancellationException
 * cancels it. A null returned task fails it with NullPointerException.
 */
package app.tasks;

import java.util.concurrent.CancellationException;

public final class ChainedContinuationRunner implements Runnable {
    public final ChainedContinuation continuation;
    public final Task returnedTask;

    public ChainedContinuationRunner(ChainedContinuation continuation, Task returnedTask) {
        this.continuation = continuation;
        this.returnedTask = returnedTask;
    }

    @Override
    public void run() {
        Task continuationTask;
        try {
            continuationTask = continuation.successContinuation.then(returnedTask.getResult());
        } catch (TaskRuntimeException e) {
            // The cause is unwrapped when it is an Exception, so the result task fails with the
            // original error; a cause that is not an Exception, such as an Error, keeps the
            // wrapper.
            if (e.getCause() instanceof Exception) {
                continuation.taskCompletionSource.setException((Exception) e.getCause());
            } else {
                continuation.taskCompletionSource.setException(e);
            }
            return;
        } catch (CancellationException e) {
            continuation.taskCompletionSource.trySetCanceled();
            return;
        } catch (Exception e) {
            continuation.taskCompletionSource.setException(e);
            return;
        }

        if (continuationTask == null) {
            // The continuation must supply a task to chain onto.
            NullPointerException exception =
                    new NullPointerException(
                            "Continuation returned null");
            continuation.taskCompletionSource.setException(exception);
            return;
        }

        // With direct executors, the returned task's outcome reaches the result task on whichever
        // thread completes it.
        continuationTask.addOnSuccessListener(
                TaskExecutors.directExecutor, continuation);
        continuationTask.addOnFailureListener(
                TaskExecutors.directExecutor, continuation);
        continuationTask.addOnCanceledListener(
                TaskExecutors.directExecutor, continuation);
    }
}
