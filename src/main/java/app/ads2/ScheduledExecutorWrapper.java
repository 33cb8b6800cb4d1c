/*
 * Adapts a ScheduledExecutorService so each scheduled task comes back as the wrapper's own future
 * type. Each method wraps the task and schedules the wrapper on the underlying executor. It then
 * returns a ScheduledTaskFuture that pairs the wrapper with the executor's ScheduledFuture.
 */
package app.ads2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledExecutorWrapper extends ExecutorServiceWrapper implements ScheduledExecutorService, ListenableExecutorService {
    public final ScheduledExecutorService executor;

    public ScheduledExecutorWrapper(ScheduledExecutorService scheduledExecutorService) {
        super(scheduledExecutorService);
        this.executor = scheduledExecutorService;
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        // Executors.callable turns the Runnable into a Callable that returns null, so both
        // one-shot overloads share the TaskFuture path.
        TaskFuture listenableFutureTask = new TaskFuture<>(Executors.callable(runnable, null));
        return new ScheduledTaskFuture<>(listenableFutureTask, this.executor.schedule(listenableFutureTask, delay, timeUnit));
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        // Repeating tasks use TrackedRunnable instead of TaskFuture, and the executor runs that
        // same wrapper instance on every period.
        TrackedRunnable trackedRunnable = new TrackedRunnable(runnable);
        return new ScheduledTaskFuture<>(trackedRunnable, this.executor.scheduleAtFixedRate(trackedRunnable, initialDelay, period, timeUnit));
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        // Wrapped the same way as the fixed-rate case; only the timing between runs differs.
        TrackedRunnable trackedRunnable = new TrackedRunnable(runnable);
        return new ScheduledTaskFuture<>(trackedRunnable, this.executor.scheduleWithFixedDelay(trackedRunnable, initialDelay, delay, timeUnit));
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit timeUnit) {
        TaskFuture listenableFutureTask = new TaskFuture<>(callable);
        return new ScheduledTaskFuture<>(listenableFutureTask, this.executor.schedule(listenableFutureTask, delay, timeUnit));
    }
}
