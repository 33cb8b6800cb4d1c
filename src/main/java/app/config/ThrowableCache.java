/*
 * Holds a concurrent map from ThrowableReference keys to lists of throwables, plus a reference
 * queue; it has no methods, so callers work on both fields directly.
 */
package app.config;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** Tracks exceptions for each {@code Throwable}. */
public final class ThrowableCache {

  public final ConcurrentHashMap<ThrowableReference, List<Throwable>> exceptionMap =
      new ConcurrentHashMap<>(16, 0.75f, 10);

  public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

  public ThrowableCache() {}
}
