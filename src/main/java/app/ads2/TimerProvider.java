/*
 * Tracks refresh retries for an ad unit through a ThrottledRefresh session and an AdEventSink. On
 * success, onResult resets or restores retryCount and sets finished; on failure it stores the
 * current time and retryCount in the sink. addListener and release both take lock.
 */
package app.ads2;

import java.util.HashSet;

import ads.display.AdEventSink;

public final class TimerProvider implements BooleanCallback2 {
  public final Object lock = new Object();
  public final HashSet<TimerListener> listeners = new HashSet<>();
  public final HashSet<OpaqueToken> observers = new HashSet<>();
  public final ThrottledRefresh session;

  public final AdEventSink clock;

  public boolean finished = false;
  public final RequestQueue queue;

  public TimerProvider(String adUnitId, AdEventSink clock) {
    this.session = new ThrottledRefresh(adUnitId, clock);
    this.clock = clock;
    queue = new RequestQueue();
  }

  @Override
  public void onResult(boolean success) {
    long currentTime =
        ads.signals.AdsComponents.instance.appExecutor.wallTimeMillis();
    if (success) {
      long queueWaitMillis = clock.getDuration();
      // Resets to -1 when more than RETRY_RESET_INTERVAL_MS separates now from the sink's duration
      // value: with interval 60000, now 100000 and value 30000, the gap is 70000, so -1. Otherwise
      // the sink's status is restored.
      if (currentTime - queueWaitMillis
          > FlagsHolder.instance.flags.get(Flags2.RETRY_RESET_INTERVAL_MS)) {
        session.retryCount = -1;
      } else {
        session.retryCount = clock.getStatus();
      }
      finished = true;
    } else {
      clock.setAppLastBackgroundTimeMs(currentTime);
      clock.setLevel(session.retryCount);
    }
  }

  public void release() {
    // Takes lock and then session.lock. Code that holds both must take them in this order.
    synchronized (lock) {
      ThrottledRefresh session = this.session;
      if (TimerFlags.decrementEnabled.get()) {
        synchronized (session.lock) {
          session.pendingCount--;
          session.retryCount--;
        }
      }
    }
  }

  public void addListener(TimerListener listener) {
    synchronized (lock) {
      listeners.add(listener);
    }
  }
}
