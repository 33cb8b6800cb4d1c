package app.ads2;

import app.parse.AppLogs;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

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
        // Whatever the producers' outcome, the signals are written once all are done.
        return new CombinedFuture<T>(futures, false, this.executor, () -> {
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
            return target;
        });
    }
}
