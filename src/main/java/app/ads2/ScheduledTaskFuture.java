/*
 * Joins the future that does a task's work with the scheduler's handle for its delayed start, so
 * callers hold one object. Every result, state and listener call goes to the task. Only getDelay
 * and compareTo go to the scheduled handle, so order in a delay queue follows the schedule.
 */
package app.ads2;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A scheduled task seen as one future: results and listeners come from the task, the delay from
 * the scheduler's future, and cancelling cancels both.
 */
public final class ScheduledTaskFuture<V> implements ScheduledFuture<V>, ExecutingFuture<V> {
    public final ExecutingFuture<V> task;
    public final ScheduledFuture<?> scheduled;

    public ScheduledTaskFuture(ExecutingFuture<V> task, ScheduledFuture<?> scheduled) {
        this.task = task;
        this.scheduled = scheduled;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The task is cancelled first. The scheduled start is cancelled only when that succeeds,
        // so a task that is already done or cancelled leaves the schedule alone and false is
        // returned.
        boolean cancelled = this.task.cancel(mayInterruptIfRunning);
        if (cancelled) {
            this.scheduled.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override
    public final boolean isCancelled() {
        return this.task.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.task.isDone();
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        return this.task.get();
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.task.get(timeout, unit);
    }

    @Override
    public final void execute(Runnable runnable, Executor executor) {
        this.task.execute(runnable, executor);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return this.scheduled.getDelay(unit);
    }

    @Override
    public final int compareTo(Delayed other) {
        // Compares by the scheduled delay only, never by the task's state.
        return this.scheduled.compareTo(other);
    }
}
