package app.config;

import app.parse.Providers;

/**
 * Supplies a singleton instance of {@link ServiceFlags}.
 */
public final class ServiceFlagsSupplier implements Provider2<ServiceFlags> {

  public static final ServiceFlagsSupplier INSTANCE = new ServiceFlagsSupplier();
  public final Provider2<ServiceFlags> supplier =
      Providers.memoize(
          new ConstantSupplier<ServiceFlags>(new Tracker()));

  public static boolean isEnabled() {
    // The flag is looked up, but the result is always reported as true.
    INSTANCE.getValue().isEnabled();
    return true;
  }

  @Override
  public final ServiceFlags getValue() {
    return this.supplier.getValue();
  }
}
