/*
 * Executor base whose submit methods return ExecutingFuture: both newTaskFor overrides wrap work
 * in TaskFuture, and the listenable submit methods cast the futures that
 * AbstractExecutorService.submit builds from them.
 */
package app.ads2;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RunnableFuture;

public abstract class ListeningExecutorBase extends AbstractExecutorService implements ListenableExecutorService {

    @Override
    public final <T> ExecutingFuture<T> submitListenable(Callable<T> e) {
        return (ExecutingFuture<T>)super.submit(e);
    }

    @Override
    public final <T> RunnableFuture<T> newTaskFor(Runnable e, T val) {
        // A Runnable is adapted with Executors.callable, so the future completes with val once the
        // runnable has run.
        return new TaskFuture<>(Executors.callable(e, val));
    }

    @Override
    public final <T> RunnableFuture<T> newTaskFor(Callable<T> e) {
        return new TaskFuture<>(e);
    }

    @Override
    public final ExecutingFuture<?> submitRunnableListenable(Runnable e) {
        return (ExecutingFuture<?>)super.submit(e);
    }
}
