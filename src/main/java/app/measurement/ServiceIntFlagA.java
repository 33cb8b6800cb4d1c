/*
 * Shared supplier that returns the ServiceProvider value's getInt result, cast to int and boxed as
 * an Integer.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class ServiceIntFlagA implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new ServiceIntFlagA();

  @Override
  public Object get() {
    FlagValue<Long> flagValue = ConfigFlags.defaultLong;
    return (int) ServiceProvider.INSTANCE.getValue().getInt();
  }
}
