/*
 * Caches the future produced by a delegate Producer2 and hands the same future back until its
 * timed entry expires. After that the next get asks the delegate again and stores a fresh entry.
 */
package app.ads2;

import java.util.concurrent.atomic.AtomicReference;

import app.parse.Clock;

public final class CachingProvider<S extends Listener<?>> implements Producer2<S> {
  public final AtomicReference<TimedEntry<S>> cached = new AtomicReference<>();
  public final Clock clock;
  public final Producer2<S> delegate;
  public final long ttl;

  public CachingProvider(Producer2<S> delegate, long ttl, Clock clock) {
    this.clock = clock;
    this.delegate = delegate;
    this.ttl = ttl;
  }

  @Override
  public final ExecutingFuture<S> get() {
    TimedEntry<S> entry = cached.get();
    // An entry is reused while its expiry time is not earlier than the clock. If the expiry equals
    // the current time, the entry still counts as fresh.
    if (entry == null || entry.expiryTime < entry.clock.elapsedRealtime()) {
      entry = new TimedEntry<>(delegate.get(), ttl, clock);
      cached.set(entry);
    }
    return entry.future;
  }
}
