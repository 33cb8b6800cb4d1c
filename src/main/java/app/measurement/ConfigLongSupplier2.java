package app.measurement;

import app.config.ServiceProvider;

public final class ConfigLongSupplier2 implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new ConfigLongSupplier2();

  @Override
  public final Object get() {
    // reading the flag makes sure the flag class is loaded
    FlagValue<Long> flag = ConfigFlags.defaultLong;
    // Returned boxed as a Long.
    return ServiceProvider.INSTANCE.getValue().configLongSupplier2Value();
  }
}
