package app.ads2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A future of the values of several input futures, in their order. Each input, once done, runs a
 * FutureTaskRunner that hands its value in (setResult) and counts it off (clearRunning); the last
 * one sets the list. A failed input fails the whole, a cancelled one cancels it.
 */
public class AggregateState<V> extends SettableFutureImpl<List<V>> {
    /** The inputs still waited on; null once the whole was cancelled or completed. */
    public List<? extends ExecutingFuture<? extends V>> pendingTask;
    public final Object[] values;
    public final AtomicInteger remaining;

    public AggregateState(List<? extends ExecutingFuture<? extends V>> futures) {
        this.pendingTask = futures;
        this.values = new Object[futures.size()];
        this.remaining = new AtomicInteger(futures.size());
        if (futures.isEmpty()) {
            set(new ArrayList<V>());
            return;
        }
        for (int i = 0; i < futures.size(); i++) {
            ExecutingFuture<? extends V> future = futures.get(i);
            future.execute(new FutureTaskRunner(this, future, i), ThreadPools.DIRECT);
        }
    }

    /** Keeps the value of the done input at index, or ends the whole with the input's failure. */
    public final void setResult(int index, ExecutingFuture future) {
        if (!isDone()) {
            this.values[index] = valueOrEnd(future);
        }
    }

    /** Counts one input off (failing the whole with error, if given); the last one sets the list. */
    @SuppressWarnings("unchecked")
    public static <V> void clearRunning(AggregateState<V> state, Throwable error) {
        if (error != null) {
            state.setException(error);
        }
        if (state.remaining.decrementAndGet() == 0) {
            state.pendingTask = null;
            if (!state.isDone()) {
                state.set(new ArrayList<>((List<V>) Arrays.asList(state.values)));
            }
        }
    }
}
