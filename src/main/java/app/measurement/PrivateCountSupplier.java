package app.measurement;

import app.config.ServiceProvider;

public final class PrivateCountSupplier implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new PrivateCountSupplier();

  @Override
  public final Object get() {
    // reading the flag makes sure the flag class is loaded
    Flag<Long> flag = MeasurementFlags.longFlag;
    // Narrowed to int and returned as an Integer. Values outside int range do not survive the
    // cast.
    return (int) ServiceProvider.holder.get().getSecondaryCount();
  }
}
