/*
 * Hands every finished task, whatever its outcome, to a CompletionHandler on the given Executor.
 * clear removes the handler so that pending and later notifications do nothing.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class OnCompleteDispatcher<TResult> implements Completable<TResult> {
    public final Object lock = new Object();
    public final Executor executor;
    @GuardedBy("mLock")
    public CompletionHandler<TResult> listener;

    public OnCompleteDispatcher(Executor executor, CompletionHandler<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Leaving early under the lock avoids queuing work once the dispatcher is cleared;
        // OnCompleteRunnable checks again because clear may run before the executor does.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new OnCompleteRunnable(this, task));
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }
}
