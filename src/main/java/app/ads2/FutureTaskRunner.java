/*
 * Runnable that reports one finished input future to an AggregateState. A cancelled input clears
 * pendingTask and calls cancel(false) on the aggregate; otherwise the result is recorded at the
 * stored index.
 */
package app.ads2;

public final class FutureTaskRunner implements Runnable {

    public final AggregateState owner;
    public final ExecutingFuture future;
    public final int index;

    public FutureTaskRunner(AggregateState owner, ExecutingFuture future, int i) {
        this.owner = owner;
        this.future = future;
        this.index = i;
    }

    @Override
    public final void run() {
        try {
            if (this.future.isCancelled()) {
                this.owner.pendingTask = null;
                this.owner.cancel(false);
                return;
            }
            this.owner.setResult(this.index, this.future);
        } finally {
            // This sits in finally, so it also runs after a cancellation or a throwing setResult.
            AggregateState.clearRunning(this.owner, null);
        }
    }
}
