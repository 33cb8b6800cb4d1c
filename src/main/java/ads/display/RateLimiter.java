package ads.display;

import ads.signals.AdsComponents;

import javax.annotation.concurrent.GuardedBy;

/**
 * Time-based rate limiter for events. {@link #tryAcquire} will return {@code true} if the event
 * can be emitted given a rate specified as an {@code intervalMillis} parameter in the constructor.
 */
public final class RateLimiter {

  /**
   * Not final; a changed value applies from the next check.
   */
  public long intervalMillis;

  public RateLimiter(long intervalMillis) {
    this.intervalMillis = intervalMillis;
  }

  /** The last timestamp the event was emitted. */
  @GuardedBy("lock")
  public long lastAcquired = Long.MIN_VALUE;

  /**
   * Checks whether the current event can be emitted based on the time of the last emission and
   * the specified {@code intervalMillis} value.
   */
  public boolean tryAcquire() {
    synchronized (lock) {
      long now = AdsComponents.instance.appExecutor.wallTimeMillis();
      // Starting at Long.MIN_VALUE lets the first call pass. With interval 1000 and last 5000, now
      // 5999 is refused and 6000 succeeds.
      if (lastAcquired + intervalMillis > now) {
        return false;
      }
      lastAcquired = now;
    }
    return true;
  }

  /** The lock used to guard the read/write of {@code lastAcquired}. */
  public final Object lock = new Object();
}
