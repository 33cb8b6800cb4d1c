/*
 * Shared supplier that returns the string from the current ServiceProvider value each time get is
 * called.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class ServiceStringFlag implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new ServiceStringFlag();

  @Override
  public Object get() {
    FlagValue<Long> flagValue = ConfigFlags.defaultLong;
    return ServiceProvider.INSTANCE.getValue().getString();
  }
}
