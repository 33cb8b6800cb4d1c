/*
 * Completion hook that, when the source task finishes, schedules a ContinuationRunnable on the
 * executor to run the continuation and settle the continuation task.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class ContinuationListener<TResult, TContinuationResult> implements Completable<TResult> {
    public final Executor executor;
    public final Continuation<TResult, TContinuationResult> continuation;
    public final TaskImpl<TContinuationResult> task;

    public ContinuationListener(Executor executor, Continuation<TResult, TContinuationResult> continuation, TaskImpl<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Scheduled for every outcome, including failure and cancellation; ContinuationRunnable
        // decides what the continuation task receives.
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
