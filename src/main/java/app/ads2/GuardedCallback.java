/*
 * Wraps a result callback so that the guard task runs before the wrapped callback hears of either
 * success or failure.
 */
package app.ads2;

public final class GuardedCallback implements ResultCallback7 {
    public final ResultCallback7 delegate;
    public final TaskScheduler guard;


    @Override
    public final void onSuccess(Object result) {
        // A success result must be an AdCallbackBase, or the cast fails before the guard runs.
        AdCallbackBase callback = (AdCallbackBase) result;
        TaskScheduler.runTask(guard);
        delegate.onSuccess(callback);
    }

    @Override
    public final void onFailure(Throwable error) {
        TaskScheduler.runTask(guard);
        delegate.onFailure(error);
    }

    public GuardedCallback(TaskScheduler guard, ResultCallback7 delegate) {
        this.guard = guard;
        this.delegate = delegate;
    }
}
