package app.ads2;

/**
 * Producer that always returns -1.
 */
public final class MinusOneSupplier implements Producer {
  @Override
  public final Object produce() {
    return -1;
  }
}
