/*
 * Supplies the holder's current tokenValue on each call.
 */
package app.ads2;

public final class IntegerSupplier implements Supplier<Integer> {
  public final TokenHolder tokenHolder;

  public IntegerSupplier(TokenHolder holder) {
    this.tokenHolder = holder;
  }

  @Override
  public final Integer get() {
    return tokenHolder.tokenValue;
  }
}
