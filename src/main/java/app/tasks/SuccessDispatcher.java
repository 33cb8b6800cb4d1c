/*
 * Completion hook for successful tasks: it hands a SuccessNotifier to the executor so the success
 * listener gets the result there. clear() nulls the listener under the lock, so pending
 * notifications are dropped.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class SuccessDispatcher<TResult> implements Completable<TResult>
{

    public final Executor executor;
    public final Object lock;

    @GuardedBy("mLock")
    public OnSuccessListener<? super TResult> listener;

    public SuccessDispatcher(Executor executor,
                             OnSuccessListener<? super TResult> listener)
    {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task<TResult> task)
    {
        // Only a successful task reaches the listener.
        if (task.isSuccessful())
        {
            synchronized (lock)
            {
                // This check only avoids needless scheduling; SuccessNotifier checks again,
                // because clear() may run before the executor does.
                if (listener == null)
                {
                    return;
                }
            }
            executor.execute(new SuccessNotifier(this, task));
        }
    }

    @Override
    public void clear()
    {
        synchronized (lock)
        {
            listener = null;
        }
    }
}
