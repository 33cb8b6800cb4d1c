/*
 * Adapts an ExecutorService to ListenableExecutorService. Task execution, shutdown, the
 * termination queries and the termination wait all pass straight to the wrapped service. The
 * wrapper keeps no state of its own beyond that reference.
 */
package app.ads2;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * An ExecutorService seen as a ListenableExecutorService: tasks and shutdown go to the wrapped
 * service.
 */
public class ExecutorServiceWrapper extends ListeningExecutorBase {
    public final ExecutorService delegate;

    public ExecutorServiceWrapper(ExecutorService delegate) {
        // A null delegate fails at construction rather than at first use.
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        // The list returned is the delegate's own list of tasks that never started.
        return this.delegate.shutdownNow();
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }
}
