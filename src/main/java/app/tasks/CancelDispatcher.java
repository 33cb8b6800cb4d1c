/*
 * Completion hook for canceled tasks: it hands a CancelNotifier to the executor so the cancel
 * listener runs there. clear() drops the listener under the lock, so later notifications do
 * nothing.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class CancelDispatcher<TResult> implements Completable<TResult>
{

    public final Executor executor;
    public final Object lock;

    @GuardedBy("mLock")
    public CancelListener cancelListener;

    public CancelDispatcher(Executor executor, CancelListener cancelListener)
    {
        this.lock = new Object();
        this.executor = executor;
        this.cancelListener = cancelListener;
    }

    @Override
    public void onComplete(Task<TResult> task)
    {
        if (((TaskImpl) task).canceled)
        {
            synchronized (lock)
            {
                // CancelNotifier checks the listener again, because clear() may run between this
                // check and the executor running the notifier.
                if (cancelListener == null)
                {
                    return;
                }
            }
            executor.execute(new CancelNotifier(this));
        }
    }

    @Override
    public void clear()
    {
        synchronized (lock)
        {
            cancelListener = null;
        }
    }
}
