package app.ads2;

/**
 * A future that immediately fails with the given throwable.
 */
public final class FailedFuture<V> extends ValueFuture2<V> {
  public FailedFuture(Throwable throwable) {
    // Fails the future during construction, before any caller can hold a reference.
    setException(throwable);
  }
}
