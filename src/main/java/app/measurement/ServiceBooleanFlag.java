/*
 * Shared supplier that returns the boolean read from the current ServiceProvider value on each get
 * call.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class ServiceBooleanFlag implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new ServiceBooleanFlag();

  @Override
  public Object get() {
    FlagValue<Long> flagValue = ConfigFlags.defaultLong;
    return ServiceProvider.INSTANCE.getValue().getBoolean();
  }
}
