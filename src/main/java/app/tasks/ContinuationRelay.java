/*
 * Completion hook for a continuation that returns another Task: onComplete schedules a
 * ContinuationRunner on the executor. The relay also implements the cancel, failure and success
 * callbacks, and each one settles the result task with the matching outcome.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class ContinuationRelay<TResult, TContinuationResult> implements CancelListener, FailureListener, OnSuccessListener<TContinuationResult>, Completable<TResult> {
    public final Executor executor;
    public final Continuation<TResult, Task<TContinuationResult>> continuation;
    public final TaskImpl<TContinuationResult> task;

    public ContinuationRelay(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation, TaskImpl<TContinuationResult> result) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = result;
    }

    @Override
    public final void onCanceled() {
        // trySetCanceled returns false on an already complete task, whereas setResult and
        // setException below fail their completion check if the task is already complete.
        this.task.trySetCanceled();
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        this.executor.execute(new ContinuationRunner(this, task));
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.task.setResult(result);
    }

    @Override
    public final void onFailure(Exception exception) {
        this.task.setException(exception);
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
