/*
 * Implements BooleanFlags2 with a persist-last-modified flag that defaults to true and is read on
 * each call, while isEnabled returns true unconditionally.
 */
package app.config;

public final class PersistLastModifiedFlags implements BooleanFlags2 {
  public static final FlagBase<Boolean> persistLastModified;

  static {
    FlagFactory factory =
        new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));
    persistLastModified = factory.defineBoolean("measurement.config.persist_last_modified", true);
    // A long flag is also defined here with default 0 but kept in no field.
    factory.defineLong("measurement.id.config.persist_last_modified", 0L);
  }

  @Override
  public boolean isPersistLastModified() {
    return persistLastModified.get();
  }

  @Override
  public boolean isEnabled() {
    return true;
  }
}
