package app.measurement;

import app.config.ServiceProvider;

public final class SuperValueSupplier implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new SuperValueSupplier();

  @Override
  public final Object get() {
    // reading the flag makes sure the flag class is loaded
    FlagValue<Long> flag = ConfigFlags.defaultLong;
    // Returned as the provider gives it, with no conversion.
    return ServiceProvider.INSTANCE.getValue().getSecondaryValue();
  }
}
