/*
 * Shares one DeeplinkFlag through INSTANCE. A memoized supplier wraps a ConstantSupplier of that
 * flag, and getValue returns the result typed as DeeplinkFlagProvider.
 */
package app.config;

import app.parse.Providers;

/**
 * Supplies a singleton instance of {@link DeeplinkFlagProvider}.
 */
public final class ServiceFlagsProvider implements Provider2 {

  public static final ServiceFlagsProvider INSTANCE = new ServiceFlagsProvider();

  public final Provider2<DeeplinkFlagProvider> supplier =
      Providers.memoize(
          new ConstantSupplier<DeeplinkFlagProvider>(new DeeplinkFlag()));

  @Override
  public final Object getValue() {
    return (DeeplinkFlagProvider) this.supplier.getValue();
  }
}
