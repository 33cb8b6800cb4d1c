package app.ads2;

/**
 * Supplies new {@link DefaultEntry} instances.
 */
public final class DefaultEntrySupplier implements Supplier {
  @Override
  public final Object get() {
      // Each call returns a fresh instance; nothing is cached or shared.
      return new DefaultEntry();
  }
}
