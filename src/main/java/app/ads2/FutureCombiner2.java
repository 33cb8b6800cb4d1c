package app.ads2;

import app.parse.AppLogs;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Gathers one group of signals per producer into a target (the signals bundle): combine starts
 * every producer, and once all are done writes each signal into the target, in producer order,
 * on the executor. A producer that fails or gives nothing adds nothing.
 */
public final class FutureCombiner2<T> {
    public final Executor executor;
    public final Set<Producer2<? extends Listener<T>>> producers;

    public FutureCombiner2(Executor executor, Set<Producer2<? extends Listener<T>>> producers) {
        this.executor = executor;
        this.producers = producers;
    }

    public final ExecutingFuture<T> combine(final T target) {
        final List<ExecutingFuture<? extends Listener<T>>> futures = new ArrayList<>(this.producers.size());
        for (Producer2<? extends Listener<T>> producer : this.producers) {
            futures.add(producer.get());
        }
        final SettableFutureImpl<T> result = new SettableFutureImpl<>();
        if (futures.isEmpty()) {
            result.set(target);
            return result;
        }
        final AtomicInteger remaining = new AtomicInteger(futures.size());
        Runnable whenDone = new Runnable() {
            @Override
            public void run() {
                if (remaining.decrementAndGet() != 0) {
                    return;
                }
                try {
                    for (ExecutingFuture<? extends Listener<T>> future : futures) {
                        Listener<T> signal;
                        try {
                            signal = future.get();
                        } catch (ExecutionException | RuntimeException e) {
                            AppLogs.logWarning("A signal could not be read: " + e);
                            continue;
                        }
                        if (signal != null) {
                            signal.onValue(target);
                        }
                    }
                    result.set(target);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    result.setException(e);
                } catch (RuntimeException e) {
                    result.setException(e);
                }
            }
        };
        for (ExecutingFuture<? extends Listener<T>> future : futures) {
            future.execute(whenDone, this.executor);
        }
        return result;
    }
}
