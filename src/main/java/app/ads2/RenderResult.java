package app.ads2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * One step of a render pipeline as its listeners and loggers see it: the event the step stands
 * for and its label. O is the type of what the step produces; as a future it forwards to the
 * step's own future (ControllerHolder.build).
 */
public final class RenderResult<E, O> implements ExecutingFuture<O> {
    public final E event;
    public final String message;
    public final ExecutingFuture<O> future;

    public RenderResult(E event, String message) {
        this(event, message, null);
    }

    public RenderResult(E event, String message, ExecutingFuture<O> future) {
        this.event = event;
        this.message = message;
        this.future = future;
    }

    @Override
    public final void execute(Runnable runnable, Executor executor) {
        this.future.execute(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final O get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public final O get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(timeout, unit);
    }
}
