/*
 * Shares one InternalLimitsFlag through INSTANCE. A memoized supplier wraps a ConstantSupplier of
 * that flag, and getValue returns the result typed as InternalLimitsFlagProvider.
 */
package app.config;

import app.parse.Providers;

/**
 * Supplies the singleton instance of {@link InternalLimitsFlagProvider}.
 */
public final class InternalLimitsSupplier implements Provider2 {

  public static final InternalLimitsSupplier INSTANCE = new InternalLimitsSupplier();
  public final Provider2<InternalLimitsFlagProvider> supplier =
      Providers.memoize(
          new ConstantSupplier<InternalLimitsFlagProvider>(new InternalLimitsFlag()));

  @Override
  public final Object getValue() {
    return (InternalLimitsFlagProvider) supplier.getValue();
  }
}
