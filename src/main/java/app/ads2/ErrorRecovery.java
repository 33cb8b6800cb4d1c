/*
 * Async fallback that casts its input to Throwable and, whatever the cause, returns the future
 * built by Preconditions.ensure(null).
 */
package app.ads2;

import app.ads2.Preconditions;

public final class ErrorRecovery implements AsyncFunction {

   public static final AsyncFunction INSTANCE = new ErrorRecovery();

   @Override
   public final ExecutingFuture apply(Object object) {
      Throwable throwable = (Throwable)object;
      return Preconditions.ensure(null);
   }
}
