/*
 * Runnable that completes the owning runner's result future with true while holding the runner's
 * lock.
 */
package app.ads2;

public final class CompletionNotifier implements Runnable {
    public final DelayedTaskRunner owner;

    public CompletionNotifier(DelayedTaskRunner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DelayedTaskRunner runner = this.owner;
        synchronized (runner) {
            // A future that is already done keeps its first result and is not set again.
            if (!runner.resultFuture.isDone()) {
                runner.resultFuture.set(true);
            }
        }
    }
}
