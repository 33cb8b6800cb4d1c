/*
 * Shares one ClickIdentifierFlag through INSTANCE. A memoized supplier wraps a ConstantSupplier of
 * that flag, and getValue returns the result typed as ClickIdentifierFlagProvider.
 */
package app.config;

import app.parse.Providers;

/**
 * Supplies a singleton instance of ClickIdentifierFlagProvider.
 */
public final class ClickIdentifierSupplier implements Provider2 {

  public static final ClickIdentifierSupplier INSTANCE = new ClickIdentifierSupplier();
  public final Provider2<ClickIdentifierFlagProvider> supplier =
      Providers.memoize(
          new ConstantSupplier<ClickIdentifierFlagProvider>(new ClickIdentifierFlag()));

  @Override
  public final Object getValue() {
    return (ClickIdentifierFlagProvider) supplier.getValue();
  }
}
