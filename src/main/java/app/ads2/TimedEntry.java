/*
 * Pairs a future with an expiry time computed once from the supplied clock.
 */
package app.ads2;

import app.parse.Clock;

public final class TimedEntry<S extends Listener<?>> {
  public final ExecutingFuture<S> future;
  public final long expiryTime;
  public final Clock clock;

  public TimedEntry(ExecutingFuture<S> future, long cooldownMs, Clock clock) {
    this.future = future;
    this.clock = clock;
    // The expiry is set once at construction. With elapsedRealtime 10000 and a cooldown of 5000 it
    // is 15000, and it never moves after that.
    this.expiryTime = clock.elapsedRealtime() + cooldownMs;
  }
}
