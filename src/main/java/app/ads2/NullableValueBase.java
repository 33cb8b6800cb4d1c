package app.ads2;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A future over a collection of input futures: each input's value is handed to setValue with its
 * index as it completes, and unwrapValues runs once all are done. With allMustSucceed, the first
 * failed or cancelled input ends this future the same way. clearValues(reason) drops the inputs:
 * reason 1 when this future ended early, 2 when every input was processed.
 */
public abstract class NullableValueBase<V> extends SettableFutureImpl<V> {
    public ImmutableCollectionBase<? extends ExecutingFuture<?>> futures;
    public final boolean allMustSucceed;
    public final boolean collectsValues;
    private AtomicInteger remaining;

    public NullableValueBase(ImmutableCollectionBase futures, boolean allMustSucceed, boolean collectsValues) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
        this.collectsValues = collectsValues;
    }

    /** Starts listening to the inputs; subclasses call it once their own state is ready. */
    public final void sizeValidReported() {
        ImmutableCollectionBase<? extends ExecutingFuture<?>> inputs = this.futures;
        this.remaining = new AtomicInteger(inputs.size());
        if (inputs.isEmpty()) {
            unwrapValues();
            return;
        }
        int index = 0;
        for (final ExecutingFuture<?> future : inputs) {
            final int position = index++;
            future.execute(() -> collect(position, future), ThreadPools.DIRECT);
        }
    }

    private void collect(int index, ExecutingFuture<?> future) {
        read(index, future);
        if (this.remaining.decrementAndGet() == 0) {
            unwrapValues();
            clearValues(2);
        }
    }

    /**
     * Told (by a DispatchRunnable) that one of the inputs has completed: once every input has,
     * each is read in order and this future finishes.
     */
    public static void dispatchEvent(NullableValueBase<?> owner, ImmutableCollectionBase<? extends ExecutingFuture<?>> futures) {
        if (owner.remaining.decrementAndGet() != 0) {
            return;
        }
        int index = 0;
        for (ExecutingFuture<?> future : futures) {
            owner.read(index++, future);
        }
        owner.unwrapValues();
        owner.clearValues(2);
    }

    private void read(int index, ExecutingFuture<?> future) {
        try {
            Object value = future.get();
            if (this.collectsValues) {
                setValue(index, value);
            }
        } catch (ExecutionException e) {
            if (this.allMustSucceed && setException(e.getCause())) {
                clearValues(1);
            }
        } catch (CancellationException e) {
            if (this.allMustSucceed && cancel(false)) {
                clearValues(1);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            if (setException(e)) {
                clearValues(1);
            }
        }
    }

    public final void setValues(V values) {
        set(values);
    }

    public abstract void setValue(int index, Object value);

    public abstract void unwrapValues();

    public abstract void clearValues(int reason);
}
