/*
 * Reads getIntValue from the ServiceProvider value on each call, then casts it to int and boxes it
 * before returning.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class ServiceIntFlagC implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new ServiceIntFlagC();

  @Override
  public Object get() {
    FlagValue<Long> flagValue = ConfigFlags.defaultLong;
    return (int) ServiceProvider.INSTANCE.getValue().getIntValue();
  }
}
