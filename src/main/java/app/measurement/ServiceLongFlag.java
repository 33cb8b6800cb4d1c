/*
 * Shared supplier that returns getValue of the FlagsSupplierHolder value, looked up again on each
 * call rather than held here.
 */
package app.measurement;

import app.config.FlagsSupplierHolder;

public final class ServiceLongFlag implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new ServiceLongFlag();

  @Override
  public Object get() {
    FlagValue<Long> flagValue = ConfigFlags.defaultLong;
    return FlagsSupplierHolder.INSTANCE.getValue().getValue();
  }
}
