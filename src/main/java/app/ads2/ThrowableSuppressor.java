package app.ads2;

import java.util.Set;

/**
 * Abstract strategy for collecting and counting suppressed throwables held by a ThrowableHolder.
 */
public abstract class ThrowableSuppressor {
   public abstract void collectSuppressions(ThrowableHolder holder, Set<Throwable> existing, Set<Throwable> updated);

   public abstract int countSuppressed(ThrowableHolder holder);
}
