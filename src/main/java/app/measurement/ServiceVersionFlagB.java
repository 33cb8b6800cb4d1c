/*
 * Shared supplier that goes through LazyConfigHolder's implProvider to reach the config and
 * returns its getValue result on each call.
 */
package app.measurement;

import app.config.LazyConfigHolder;

public final class ServiceVersionFlagB implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new ServiceVersionFlagB();

  @Override
  public Object get() {
    FlagValue<Long> flagValue = ConfigFlags.defaultLong;
    return LazyConfigHolder.INSTANCE.implProvider.getValue().getValue();
  }
}
