/*
 * Abstract Future whose methods all forward to the delegate field of DelegatingFuture, reached by
 * casting this. An instance that is not a DelegatingFuture throws ClassCastException on any call.
 * The methods are final, so results, cancellation, completion and toString come only from the
 * delegate.
 */
package app.ads2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Future wrapper that forwards all method calls to a delegate future.
 */
public abstract class ForwardingFuture2<V> implements Future<V> {

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        // The unchecked cast accepts whatever the delegate yields, so a type mismatch shows up at
        // the caller's use of V.
        return (V) ((DelegatingFuture) this).delegate.get();
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return (V) ((DelegatingFuture) this).delegate.get(timeout, unit);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return ((DelegatingFuture) this).delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return ((DelegatingFuture) this).delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return ((DelegatingFuture) this).delegate.isDone();
    }

    @Override
    public final String toString() {
        return ((DelegatingFuture) this).delegate.toString();
    }
}
