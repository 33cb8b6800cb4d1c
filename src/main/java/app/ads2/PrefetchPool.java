/*
 * Keeps a queue of futures for tasks already submitted to the executor, so take hands out work
 * that may already be running or done, oldest first.
 */
package app.ads2;

import java.util.Deque;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingDeque;

import javax.annotation.concurrent.GuardedBy;

public final class PrefetchPool<T> {
    public final Callable<T> factory;
    public final ListenableExecutorService executor;

    @GuardedBy("this")
    public final Deque<ExecutingFuture<T>> pool = new LinkedBlockingDeque<>();

    public PrefetchPool(Callable<T> factory, ListenableExecutorService executor) {
        this.factory = factory;
        this.executor = executor;
    }

    /** Submits new tasks until at least {@code minSize} futures are queued. */
    public final synchronized void fill(int minSize) {
        // When the pool already holds minSize or more, deficit is zero or negative and nothing is
        // submitted. For example, minSize 3 with 1 queued submits 2.
        int deficit = minSize - pool.size();
        for (int i = 0; i < deficit; i++) {
            ExecutingFuture<T> future = executor.submitListenable(factory);
            pool.add(future);
        }
    }

    public final synchronized ExecutingFuture<T> take() {
        // Topping up to one entry under the same lock keeps poll from returning null.
        fill(1);
        return pool.poll();
    }
}
