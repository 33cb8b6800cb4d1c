/*
 * Concrete future whose set and setException are public final overrides that delegate unchanged to
 * ValueFuture2 and return its results.
 */
package app.ads2;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ListenableFutureImpl<V> extends ValueFuture2<V> {
   @Override
   public final boolean set(@NullableDecl V value) {
      return super.set(value);
   }

   @Override
   public final boolean setException(Throwable error) {
      return super.setException(error);
   }
}
