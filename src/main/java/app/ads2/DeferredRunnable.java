/*
 * When run, passes the target's runTask to the target's own executor, so the task runs there and
 * not on the calling thread.
 */
package app.ads2;

public final class DeferredRunnable implements Runnable {
    public final ExecutorBoundTask target;

    public DeferredRunnable(ExecutorBoundTask target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ExecutorBoundTask target2 = target;
        target2.executor.execute(() -> {
            target2.runTask();
        });
    }
}
