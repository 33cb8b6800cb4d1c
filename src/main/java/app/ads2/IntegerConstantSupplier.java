/*
 * Producer whose produce call returns the fixed boxed integer 265.
 */
package app.ads2;

public final class IntegerConstantSupplier implements Producer {
  @Override
  public final Object produce() {
    return 265;
  }
}
