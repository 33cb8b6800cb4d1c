package app.measurement;

import app.config.ServiceProvider;

public final class VersionStringSupplier implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new VersionStringSupplier();

  @Override
  public final Object get() {
    // reading the flag makes sure the flag class is loaded
    FlagValue<Long> flag = ConfigFlags.defaultLong;
    // Returned as the provider's version value, unchanged.
    return ServiceProvider.INSTANCE.getValue().getVersion();
  }
}
