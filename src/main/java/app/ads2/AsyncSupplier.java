package app.ads2;

/**
 * Supplies a value through a future.
 */
public interface AsyncSupplier<V> {
  /**
   * Returns the future that will hold the value.
   */
  ExecutingFuture<V> get() throws Exception;
}
