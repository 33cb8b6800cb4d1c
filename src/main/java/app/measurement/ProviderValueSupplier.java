package app.measurement;

import app.config.ServiceProvider;

public final class ProviderValueSupplier implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new ProviderValueSupplier();

  @Override
  public final Object get() {
    // reading the flag makes sure the flag class is loaded
    FlagValue<Long> flag = ConfigFlags.defaultLong;
    // Returned exactly as the provider gives it, with no conversion.
    return ServiceProvider.INSTANCE.getValue().getValue();
  }
}
