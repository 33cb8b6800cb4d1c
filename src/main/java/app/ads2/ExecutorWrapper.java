/*
 * Adapts any Executor to ListenableExecutorService. execute always passes to the delegate.
 * shutdown, shutdownNow and awaitTermination go through service(), which throws
 * UnsupportedOperationException when the delegate is a plain Executor. isShutdown and isTerminated
 * answer false for a plain Executor instead of throwing.
 */
package app.ads2;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Any Executor seen as a ListenableExecutorService. Tasks go to the wrapped executor; shutdown
 * and its queries reach it only when it is an ExecutorService, a plain Executor has none.
 */
public final class ExecutorWrapper extends ListeningExecutorBase {
    public final Executor delegate;

    public ExecutorWrapper(Executor delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
    }

    /**
     * Gives the delegate as an ExecutorService, or throws when it is only an Executor; this is how
     * the three lifecycle calls refuse a plain Executor.
     */
    private ExecutorService service() {
        if (this.delegate instanceof ExecutorService) {
            return (ExecutorService) this.delegate;
        }
        throw new UnsupportedOperationException("The wrapped executor cannot be shut down.");
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final void shutdown() {
        service().shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        return service().shutdownNow();
    }

    @Override
    public final boolean isShutdown() {
        // A plain Executor has no shutdown, so false is reported instead of an exception.
        return this.delegate instanceof ExecutorService && ((ExecutorService) this.delegate).isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate instanceof ExecutorService && ((ExecutorService) this.delegate).isTerminated();
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // For a plain Executor this throws at once rather than waiting.
        return service().awaitTermination(timeout, unit);
    }
}
