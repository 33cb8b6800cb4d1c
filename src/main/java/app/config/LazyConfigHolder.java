/*
 * Singleton provider of a BooleanSupplier: the constructor puts a BooleanSupplierImpl in a
 * constant supplier wrapped by Providers.memoize, and getValue delegates to it.
 */
package app.config;

import app.parse.Providers;

public final class LazyConfigHolder implements Provider2<BooleanSupplier> {
  public static final LazyConfigHolder INSTANCE = new LazyConfigHolder();
  public final Provider2<BooleanSupplier> implProvider;

  public LazyConfigHolder() {
    implProvider = Providers.<BooleanSupplier>memoize(new ConstantSupplier<>(new BooleanSupplierImpl()));
  }

  @Override
  public BooleanSupplier getValue() {
    return implProvider.getValue();
  }
}
