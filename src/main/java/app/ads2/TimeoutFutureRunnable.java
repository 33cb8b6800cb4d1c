/*
 * Runnable that settles a TimeoutFuture from its delegate. The first run that finds both
 * references clears its own reference, so any later run returns at once. A delegate that has
 * already finished has its result forwarded. Otherwise the timeout future fails with a
 * StacklessTimeoutException and the delegate is cancelled.
 */
package app.ads2;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class TimeoutFutureRunnable<V> implements Runnable {

  @NullableDecl
  public TimeoutFuture<V> delegateFuture;

  public TimeoutFutureRunnable(TimeoutFuture<V> delegateFuture) {
    this.delegateFuture = delegateFuture;
  }

  @Override
  public final void run() {
    TimeoutFuture<V> localDelegateFuture = this.delegateFuture;
    if (localDelegateFuture == null) {
      return;
    }
    ExecutingFuture<V> localDelegate = localDelegateFuture.delegate;
    if (localDelegate == null) {
      return;
    }
    this.delegateFuture = null;
    if (localDelegate.isDone()) {
      localDelegateFuture.setFuture(localDelegate);
      return;
    }
    try {
      ScheduledFuture<?> timer = localDelegateFuture.timeoutTask;

      localDelegateFuture.timeoutTask = null;
      String message = "Timed out";
      try {
        if (timer != null) {
          // getDelay is negative once the scheduled time has passed, so abs gives how late this
          // run is. A lateness of 25 ms yields "Timed out (timeout delayed by 25 ms after
          // scheduled time)"; 10 ms or less adds nothing.
          long overDelayMs = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
          if (overDelayMs > 10) {
            StringBuilder builder =
                new StringBuilder(75).append("Timed out").append(" (timeout delayed by ");
            builder.append(overDelayMs);
            builder.append(" ms after scheduled time)");
            message = builder.toString();
          }
        }
        message = message + ": " + localDelegate;
      } finally {

        // The nested finally blocks ensure that the exception is set and the delegate is cancelled
        // even if building the message throws.
        localDelegateFuture.setException(new StacklessTimeoutException(message));
      }
    } finally {
      localDelegate.cancel(true);
    }
  }
}
