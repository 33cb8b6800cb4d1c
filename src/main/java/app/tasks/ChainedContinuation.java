/*
 * Links a source task to a result task through a success continuation. onComplete schedules a
 * ChainedContinuationRunner on the executor. The runner then registers this object on the task the
 * continuation returns, so that task's success, failure or cancel is copied into
 * taskCompletionSource. clear() is unsupported and throws.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class ChainedContinuation<TResult, TContinuationResult>
        implements CancelListener,
        FailureListener,
        OnSuccessListener<TContinuationResult>,
        Completable<TResult>
{
    public final Executor executor;
    public final SuccessContinuation<TResult, TContinuationResult> successContinuation;
    public final TaskImpl<TContinuationResult> taskCompletionSource;

    public ChainedContinuation(Executor executor,
                               SuccessContinuation<TResult, TContinuationResult>
                                       continuation,
                               TaskImpl<TContinuationResult> tcs)
    {
        this.executor = executor;
        successContinuation = continuation;
        taskCompletionSource = tcs;
    }

    @Override
    public void onCanceled()
    {
        taskCompletionSource.trySetCanceled();
    }

    @Override
    public void onComplete(Task<TResult> task)
    {
        // The continuation is never run inline here; the executor decides which thread it runs on.
        executor.execute(new ChainedContinuationRunner(this, task));
    }

    @Override
    public void onSuccess(TContinuationResult newResult)
    {
        taskCompletionSource.setResult(newResult);
    }

    @Override
    public void onFailure(Exception e)
    {
        taskCompletionSource.setException(e);
    }

    @Override
    public void clear()
    {
        throw new UnsupportedOperationException();
    }
}
