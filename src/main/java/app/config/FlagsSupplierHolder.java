/*
 * Shared provider of a flags object: the constructor builds one FlagsFactory, wraps it in a
 * constant supplier passed through Providers.memoize, and getValue forwards to that wrapped
 * supplier.
 */
package app.config;

import app.parse.Providers;

public final class FlagsSupplierHolder implements Provider2<Flags2> {

  public static final FlagsSupplierHolder INSTANCE = new FlagsSupplierHolder();

  public final Provider2<Flags2> supplier;

  public FlagsSupplierHolder() {
    FlagsFactory flagsFactory = new FlagsFactory();
    ConstantSupplier<FlagsFactory> constantSupplier = 
        new ConstantSupplier<FlagsFactory>(flagsFactory);
    this.supplier = Providers.memoize(constantSupplier);
  }

  @Override
  public final Flags2 getValue() {
    return supplier.getValue();
  }
}
