/*
 * Registers itself with the shared logger on construction; schedule and both visibility branches
 * lock the instance, and the paused flag turns repeated hidden or visible reports into no-ops.
 */
package app.ads2;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

import ads.signals.AdsComponents;
import app.parse.Clock;

/** A delayed task that is cancelled while hidden and rescheduled for the remaining time. */
public final class ScheduledTask implements BooleanCallback2 {
  public final ScheduledExecutorService executor;
  public final Clock clock;
  @GuardedBy("this")
  public long scheduledAt = -1;
  @GuardedBy("this")
  public ScheduledFuture<?> pending;
  @GuardedBy("this")
  public long remainingMillis = -1;
  @GuardedBy("this")
  public Runnable task = null;
  @GuardedBy("this")
  public boolean paused = false;

  public ScheduledTask(ScheduledExecutorService executor, Clock clock) {
    this.executor = executor;
    this.clock = clock;
    AdsComponents.instance.logger.registerListener(this);
  }

  @Override
  public void onResult(boolean visible) {
    if (visible) {
      synchronized (this) {
        if (paused) {
          // Example: schedule(5000) at time 1000 sets scheduledAt to 6000; hidden at 3000 cancels
          // it leaving 3000 ms; visible at 9000 reschedules it for 3000 ms, due at 12000.
          if (remainingMillis > 0
              && pending != null
              && pending.isCancelled()) {
            scheduledAt = clock.elapsedRealtime() + remainingMillis;
            pending = executor.schedule(task, remainingMillis, TimeUnit.MILLISECONDS);
          }
          paused = false;
        }
      }
    } else {
      synchronized (this) {
        if (!paused) {
          // A run that already finished leaves nothing to resume, so remainingMillis becomes -1
          // and the visible branch skips rescheduling.
          if (pending != null && !pending.isDone()) {
            pending.cancel(true);
            // If the due time has already passed, the difference is zero or negative and no
            // reschedule follows.
            remainingMillis = (scheduledAt - clock.elapsedRealtime());
          } else {
            remainingMillis = -1;
          }
          paused = true;
        }
      }
    }
  }

  public synchronized void schedule(int delay, Runnable task) {
    this.task = task;
    long delayMillis = delay;
    scheduledAt = clock.elapsedRealtime() + delayMillis;
    pending = executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
  }
}
