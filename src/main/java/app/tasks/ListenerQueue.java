package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class ListenerQueue<TResult>
{
    public final Object mLock = new Object();

    @GuardedBy("mLock")
    public Queue<Completable<TResult>> mCompletablesQueue;

    @GuardedBy("mLock")
    public boolean mPolling;

    /**
     * Enqueues the provided listener.
     */
    public final void addListener(Completable<TResult> completable)
    {
        synchronized (mLock)
        {
            if (mCompletablesQueue == null)
            {
                mCompletablesQueue = new ArrayDeque<>();
            }
            mCompletablesQueue.add(completable);
        }
    }

    /**
     * Hands the task to every queued listener, removing each from the queue.
     * Only one thread drains the queue at a time; other callers return at once.
     */
    public final void processQueue(Task<TResult> task)
    {
        synchronized (mLock)
        {
            // A null queue means no listener was ever added.
            if (mCompletablesQueue == null || mPolling)
            {
                return;
            }
            // Makes this thread the only drainer. Listeners added meanwhile are picked up by its
            // loop.
            mPolling = true;
        }

        Completable<TResult> completedListener;
        while (true)
        {
            synchronized (mLock)
            {
                // Polls under the lock, but onComplete runs outside it, so listeners may enqueue
                // more work without deadlocking.
                completedListener = mCompletablesQueue.poll();
                if (completedListener == null)
                {
                    mPolling = false;
                    return;
                }
            }
            completedListener.onComplete(task);
        }
    }
}
