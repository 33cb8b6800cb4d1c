package app.measurement;

import app.config.ServiceProvider;

public final class PrivateCountSupplier implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new PrivateCountSupplier();

  @Override
  public final Object get() {
    // reading the flag makes sure the flag class is loaded
    FlagValue<Long> flag = ConfigFlags.defaultLong;
    // Narrowed to int and returned as an Integer. Values outside int range do not survive the
    // cast.
    return (int) ServiceProvider.INSTANCE.getValue().getSecondaryCount();
  }
}
