package app.tasks;

import java.util.concurrent.Executor;

/**
 * Represents an asynchronous operation.
 *
 * @param <TResult> Result type of the underlying {@link Task}.
 */
public abstract class Task<TResult>
{

    /**
     * Adds an {@link OnSuccessListener} to this task.
     *
     * @param executor Executor on which the listener is called.
     * @param listener Listener to be added.
     * @return This {@link Task}.
     */
    public abstract Task<TResult> addOnSuccessListener(Executor executor,
                                                       OnSuccessListener<? super TResult> listener);

    /**
     * Adds a {@link FailureListener} to this task.
     *
     * @param executor Executor on which the listener is called.
     * @param listener {@link FailureListener} to be added.
     * @return This {@link Task}.
     */
    public abstract Task<TResult> addOnFailureListener(Executor executor,
                                                       FailureListener listener);

    /**
     * Adds a {@link CancelListener} to this task. Not supported unless overridden.
     *
     * @param executor Executor on which the listener is called.
     * @param listener {@link CancelListener} to be added.
     * @return This {@link Task}.
     */
    public Task<TResult> addOnCanceledListener(Executor executor,
                                               CancelListener listener)
    {
        // The base class always throws. ContinuationRunner and ChainedContinuationRunner call this
        // on the task a continuation returns, so that task must override it.
        throw new UnsupportedOperationException("addOnCanceledListener is not implemented");
    }

    /**
     * Continues this task with a {@link Continuation}. Not supported unless overridden.
     *
     * @param then {@link Continuation} to run.
     * @return A task with the continuation's result.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            Continuation<TResult, TContinuationResult> then)
    {
        // The base class always throws, so only subclasses that override this support
        // continuations.
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    /**
     * Continues this task with a {@link Continuation} run on the given executor. Not supported
     * unless overridden.
     *
     * @param executor Executor to enqueue the callback.
     * @param then {@link Continuation} to run.
     * @return A task with the continuation's result.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            Executor executor,
            Continuation<TResult, TContinuationResult> then)
    {
        // The base class always throws. The executor chooses the thread on which the continuation
        // runs.
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    /**
     * Continues this task with a {@link Continuation} that produces a {@link Task}. Not
     * supported unless overridden.
     *
     * @param executor       Executor to enqueue the operation.
     * @param continuation {@link Continuation} to be performed, possibly generating a new task.
     * @return A task to be chained.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Executor executor,
            Continuation<TResult,
                    Task<TContinuationResult>> continuation)
    {
        // The base class always throws. A subclass must chain the returned task's outcome into the
        // task it gives back.
        throw new UnsupportedOperationException("continueWithTask is not implemented");
    }

    /**
     * Continues this task with a {@link SuccessContinuation}. Not supported unless overridden.
     *
     * @param continuation {@link SuccessContinuation} to be performed, possibly generating
     * a new task.
     * @return A task to be chained.
     */
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            SuccessContinuation<TResult, TContinuationResult> continuation)
    {
        // The base class always throws, so callers need a subclass that overrides it.
        throw new UnsupportedOperationException("onSuccessTask is not implemented");
    }

    /**
     * Continues this task with a {@link SuccessContinuation} run on the given executor. Not
     * supported unless overridden.
     *
     * @param executor       Executor to enqueue the operation.
     * @param continuation {@link SuccessContinuation} to be performed, possibly generating a
     * new task.
     * @return A task to be chained.
     */
    public <TContinuationResult> Task<TContinuationResult> onSuccessTaskWithExecutor(
            Executor executor, SuccessContinuation<TResult, TContinuationResult>
            continuation)
    {
        // The base class always throws. The continuation runs on the given executor.
        throw new UnsupportedOperationException("onSuccessTask is not implemented");
    }

    /**
     * Returns the result of the {@link Task}.
     *
     * @return The result of type {@link TResult} provided by the {@link Task}.
     */
    public abstract TResult getResult();

    public abstract  boolean isComplete();

    /**
     * Returns true if the task completed with a result, neither failed nor canceled.
     */
    public abstract boolean isSuccessful();

    /**
     * CancelDispatcher reads TaskImpl's canceled field directly rather than calling this.
     */
    public abstract boolean isCanceled();

    /**
     * Returns the {@link Exception} that caused the {@link Task} to fail.
     *
     * @return Exception that caused the task to fail.
     */
    public abstract Exception getException();
}
