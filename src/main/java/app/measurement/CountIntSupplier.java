package app.measurement;

import app.config.ServiceProvider;

public final class CountIntSupplier implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new CountIntSupplier();

  @Override
  public final Object get() {
    // reading the flag makes sure the flag class is loaded
    FlagValue<Long> flag = ConfigFlags.defaultLong;
    // Narrowed to int, so callers get an Integer. Values outside int range do not survive the
    // cast.
    return (int) ServiceProvider.INSTANCE.getValue().getCount();
  }
}
