/*
 * Queues CallbackAsyncTask instances in a deque and starts them one at a time on a single-thread
 * pool. execute stores this object in the task's callback field and starts the task at once only
 * if no task is active. Each later task starts only when runNext is called again.
 */
package app.ads2;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Executes tasks serially, one after another.
public final class SerialExecutor
{
    public final ArrayDeque<CallbackAsyncTask> pending;
    public CallbackAsyncTask active;
    public final BlockingQueue<Runnable> queue;
    public final ThreadPoolExecutor executor;

    public SerialExecutor()
    {
        this.pending = new ArrayDeque<>();
        this.active = null;
        this.queue = new LinkedBlockingQueue<>();

        // One thread with a 1-second keep-alive over an unbounded queue, so extra submissions wait
        // instead of being rejected.
        this.executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
    }
    public final void execute(CallbackAsyncTask pool)
    {
        pool.callback = this;
        this.pending.add(pool);
        if (this.active == null)
        {
            this.runNext();
        }
    }

    public final void runNext()
    {
        CallbackAsyncTask nextTask = this.pending.poll();
        // active becomes null once the deque is empty, so the next execute call starts its task
        // immediately.
        this.active = nextTask;
        if (nextTask != null)
        {
            nextTask.executeOnExecutor(this.executor);
        }
    }

}
