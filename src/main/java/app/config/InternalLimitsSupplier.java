package app.config;

import app.parse.Providers;

/**
 * Supplies the singleton instance of {@link InternalLimitsFlagProvider}.
 */
public final class InternalLimitsSupplier implements Supplier {

  public static final InternalLimitsSupplier INSTANCE = new InternalLimitsSupplier();
  public final Supplier<InternalLimitsFlagProvider> supplier =
      Providers.memoize(
          new ConstantSupplier<InternalLimitsFlagProvider>(new InternalLimitsFlag()));

  @Override
  public final Object getValue() {
    return (InternalLimitsFlagProvider) supplier.getValue();
  }
}
