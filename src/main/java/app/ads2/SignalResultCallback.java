package app.ads2;

/**
 * Sends the runner's delayed signal once its result future completes with true (released or timed
 * out); a failed load sends nothing.
 */
public final class SignalResultCallback implements ResultCallback7<Boolean> {
    public final DelayedTaskRunner runner;

    public SignalResultCallback(DelayedTaskRunner runner) {
        this.runner = runner;
    }

    @Override
    public final void onFailure(Throwable throwable) {
    }

    @Override
    public final void onSuccess(Boolean result) {
        if (Boolean.TRUE.equals(result)) {
            this.runner.dispatcher.dispatchOnce();
        }
    }
}
