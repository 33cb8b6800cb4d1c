/*
 * When run, cancels the wrapped Future with interruption if the settable future has been
 * cancelled; otherwise it does nothing.
 */
package app.ads2;

import java.util.concurrent.Future;

public final class CancelTask implements Runnable {
    public final SettableFutureImpl task;
    public final Future future;

    @Override
    public final void run() {
        if (this.task.isCancelled()) {
            this.future.cancel(true);
        }
    }

    public CancelTask(SettableFutureImpl settableFutureImpl, Future future) {
        this.task = settableFutureImpl;
        this.future = future;
    }
}
