/*
 * Shared supplier that returns getIntValue from the FlagsSupplierHolder value, read fresh on each
 * get call with no cast.
 */
package app.measurement;

import app.config.FlagsSupplierHolder;

public final class ServiceIntFlagB implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new ServiceIntFlagB();

  @Override
  public Object get() {
    FlagValue<Long> flagValue = ConfigFlags.defaultLong;
    return FlagsSupplierHolder.INSTANCE.getValue().getIntValue();
  }
}
