/*
 * Future that is completed by hand through set or setException, and passes all state, waiting and
 * listeners to a ListenableFutureImpl delegate. When the delegate refuses a second completion, the
 * call returns false and an IllegalStateException is reported through the shared network client
 * instead of thrown. valueOrEnd takes an input future's value and carries its failure,
 * cancellation or interruption into this future.
 */
package app.ads2;

import ads.signals.AdsComponents;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class SettableFutureImpl<T> implements ExecutingFuture<T> {

    public final ListenableFutureImpl<T> delegate = new ListenableFutureImpl<>();

    @Override
    public boolean cancel(boolean interruptIfRunning) {
        return delegate.cancel(interruptIfRunning);
    }

    @Override
    public final void execute(Runnable command, Executor executor) {
        delegate.execute(command, executor);
    }

    /**
     * The delegate returns false when it does not accept the value, which happens when it was
     * already completed. That case is reported, not thrown.
     */
    public final boolean set(T value) {
        boolean set = delegate.set(value);
        if (!set) {
            AdsComponents.instance.networkClient.reportError(new IllegalStateException("Provided SettableFuture with multiple values."),
                    "SettableFuture");
        }
        return set;
    }

    public final boolean setException(Throwable throwable) {
        boolean setException = delegate.setException(throwable);
        if (!setException) {
            AdsComponents.instance.networkClient.reportError(new IllegalStateException("Provided SettableFuture with multiple values."),
                    "SettableFuture");
        }
        return setException;
    }

    /**
     * The done future's value; when it failed or was cancelled, this future ends the same way and
     * null is returned.
     */
    public final <V> V valueOrEnd(ExecutingFuture<V> future) {
        try {
            // get() blocks if the input has not finished yet.
            return future.get();
        } catch (ExecutionException e) {
            // Unwraps the ExecutionException so this future fails with the input's original cause,
            // not the wrapper.
            setException(e.getCause());
        } catch (CancellationException e) {
            cancel(false);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which was cleared when InterruptedException was thrown,
            // before failing this future with that exception.
            Thread.currentThread().interrupt();
            setException(e);
        }
        return null;
    }

    @Override
    public final boolean isCancelled() {
        // Reads the delegate's stored value directly: only a Cancellation marker counts.
        return delegate.value instanceof FutureBase.Cancellation;
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final T get() throws ExecutionException, InterruptedException {
        return delegate.get();
    }

    @Override
    public final T get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
