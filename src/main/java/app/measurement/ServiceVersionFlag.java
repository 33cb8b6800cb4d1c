/*
 * Shared supplier that returns getValue of the ConfigSupplier value, looked up on each call rather
 * than stored in this instance.
 */
package app.measurement;

import app.config.ConfigSupplier;

public final class ServiceVersionFlag implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new ServiceVersionFlag();

  @Override
  public Object get() {
    FlagValue<Long> flagValue = ConfigFlags.defaultLong;
    return ConfigSupplier.INSTANCE.getValue().getValue();
  }
}
