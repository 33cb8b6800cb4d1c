package app.ads2;

/**
 * Supplies a new {@link Constants}.
 */
public final class ConstantsSupplier implements
    Supplier {
  @Override
  public final Object get() {
    return new Constants();
  }
}
