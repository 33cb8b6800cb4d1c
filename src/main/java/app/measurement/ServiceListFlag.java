/*
 * Shared supplier that returns the list from the current ServiceProvider value, fetched again on
 * each get call.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class ServiceListFlag implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new ServiceListFlag();

  @Override
  public Object get() {
    FlagValue<Long> flagValue = ConfigFlags.defaultLong;
    return ServiceProvider.INSTANCE.getValue().getList();
  }
}
