/*
 * A catching future whose fallback produces another future. When the input fails with the given
 * exception type, the AsyncFunction is applied to the cause. The future it returns is handed to
 * setFuture, so this future's outcome follows it.
 */
package app.ads2;

import app.parse.FunctionArgs;

/**
 * Catching future whose fallback is an {@link AsyncFunction} that returns a future.
 */
public final class ChainingFuture<V, X extends Throwable> extends AbstractTransformFuture {
  public ChainingFuture(ExecutingFuture<? extends V> input, Class<X> exceptionType,
      AsyncFunction<? super X, ? extends V> fallback) {
    super(input, exceptionType, fallback);
  }

  @Override
  public final void applyFallback(Object result) {
    setFuture((ExecutingFuture) result);
  }

  @Override
  public final Object applyFallbackFunction(Object function, Throwable cause) throws Exception {
    AsyncFunction<? super Throwable, ? extends V> fallback =
        (AsyncFunction<? super Throwable, ? extends V>) function;
    Throwable t = cause;

    // The fallback gets the original cause. A null return is rejected with a message naming the
    // fallback, since a missing future cannot be chained.
    ExecutingFuture r = fallback.apply(t);
    FunctionArgs.checkNotNull(
        r,
        "AsyncFunction.apply returned null instead of a Future. "
            + "Did you mean to return immediateFuture(null)? %s",
        fallback);
    return r;
  }
}
