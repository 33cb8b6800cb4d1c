package app.ads2;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The value of the combiner, called on the executor once all the futures are done. With
 * allMustSucceed, the first failure or cancellation of a future ends it instead; otherwise the
 * combiner runs whatever the outcome of the futures.
 */
public final class CombinedFuture<C> extends SettableFutureImpl<C> {
    public final Callable<C> combiner;
    public final Executor executor;

    public CombinedFuture(List<? extends ExecutingFuture<?>> futures, boolean allMustSucceed, Executor executor, Callable<C> combiner) {
        this.combiner = combiner;
        this.executor = executor;
        if (futures.isEmpty()) {
            runCombiner();
            return;
        }
        final AtomicInteger remaining = new AtomicInteger(futures.size());
        for (final ExecutingFuture<?> future : futures) {
            future.execute(() -> {
                if (allMustSucceed) {
                    // A failed or cancelled future ends this one; the combiner then does not run.
                    valueOrEnd(future);
                    if (isDone()) {
                        return;
                    }
                }
                if (remaining.decrementAndGet() == 0) {
                    runCombiner();
                }
            }, ThreadPools.DIRECT);
        }
    }

    private void runCombiner() {
        this.executor.execute(() -> {
            if (isDone()) {
                return;
            }
            try {
                set(this.combiner.call());
            } catch (Throwable t) {
                setException(t);
            }
        });
    }
}
