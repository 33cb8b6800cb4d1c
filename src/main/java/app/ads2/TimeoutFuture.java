package app.ads2;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A future that completes as its delegate does, or fails with a StacklessTimeoutException (and
 * cancels the delegate) once the timeout passes first. TimeoutFutureRunnable does both: it runs
 * when the delegate is done and when the timer fires, and only its first run counts.
 */
public final class TimeoutFuture<V> extends TimedFuture<V> {
    public ExecutingFuture<V> delegate;
    public ScheduledFuture<?> timeoutTask;

    public TimeoutFuture(ExecutingFuture<V> delegate) {
        this.delegate = delegate;
    }

    public static <V> TimedFuture<V> withTimeout(ExecutingFuture<V> future, long timeout, TimeUnit unit,
            ScheduledExecutorService scheduler) {
        TimeoutFuture<V> result = new TimeoutFuture<>(future);
        TimeoutFutureRunnable<V> fire = new TimeoutFutureRunnable<>(result);
        result.timeoutTask = scheduler.schedule(fire, timeout, unit);
        future.execute(fire, ThreadPools.DIRECT);
        return result;
    }

    /** A cancelled result cancels the delegate too; the timer is no longer needed. */
    @Override
    public void afterDone() {
        ExecutingFuture<V> local = this.delegate;
        if (local != null && isCancelled()) {
            local.cancel(wasInterrupted());
        }
        ScheduledFuture<?> timer = this.timeoutTask;
        if (timer != null) {
            timer.cancel(false);
        }
        this.delegate = null;
        this.timeoutTask = null;
    }
}
