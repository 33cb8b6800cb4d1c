/*
 * Forwards a task's failure to a FailureListener on a given Executor, skipping tasks that
 * succeeded or were canceled. clear drops the listener so that pending and later notifications do
 * nothing.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class ConditionalCompleteDispatcher<TResult> implements Completable<TResult> {
    public final Object lock = new Object();
    public final Executor executor;
    @GuardedBy("mLock")
    public FailureListener listener;

    public ConditionalCompleteDispatcher(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        if (!task.isSuccessful() && !TaskImpl.class.cast(task).canceled) {
            // Checked under the lock so a cleared dispatcher queues no executor work;
            // FailureNotifyRunnable checks again because clear may run before the executor does.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new FailureNotifyRunnable(this, task));
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }
}
