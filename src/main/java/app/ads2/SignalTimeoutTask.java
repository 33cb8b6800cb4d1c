package app.ads2;

/**
 * Runs when the runner's delay has passed: completes its result with true unless a release or a
 * failed load came first.
 */
public final class SignalTimeoutTask implements Runnable {
    public final DelayedTaskRunner runner;

    public SignalTimeoutTask(DelayedTaskRunner runner) {
        this.runner = runner;
    }

    @Override
    public final void run() {
        DelayedTaskRunner runner = this.runner;
        synchronized (runner) {
            if (!runner.resultFuture.isDone()) {
                runner.resultFuture.set(Boolean.TRUE);
            }
        }
    }
}
