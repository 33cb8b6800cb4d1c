/*
 * Wraps an ExecutingFuture, checked non-null at construction, so it can be handed out as a
 * ForwardingFutureBase while state, results and listeners all stay with the wrapped future.
 */
package app.ads2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Future that forwards every call to a delegate.
 */
public final class ForwardingFuture<V> extends ForwardingFutureBase<V> {
    private final ExecutingFuture<V> delegate;

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return (delegate.cancel(mayInterruptIfRunning));
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Listener registration goes through the delegate's execute method, which takes the same
        // runnable and executor.
        delegate.execute(listener, executor);
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return (delegate.get());
    }

    @Override
    public boolean isCancelled() {
        return (delegate.isCancelled());
    }

    @Override
    public boolean isDone() {
        return (delegate.isDone());
    }

    @Override
    public String toString() {
        return (delegate.toString());
    }

    @Override
    public V get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // The timeout is passed on unchanged, so any TimeoutException comes from the delegate.
        return (delegate.get(timeout, unit));
    }

    public ForwardingFuture(ExecutingFuture<V> delegate) {
        // Rejecting null here means no forwarding method needs its own null check.
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
    }
}
