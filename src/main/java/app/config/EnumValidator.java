package app.config;

/**
 * A filter that only accepts valid enum values (i.e., values that have a
 * corresponding {@link EnumLookup} instance).
 */
public final class EnumValidator implements IntFilter {
  public static final IntFilter INSTANCE = new EnumValidator();

  @Override
  public final boolean test(int number) {
    // Accepts exactly the numbers for which EnumLookup.forNumber returns non-null.
    return EnumLookup.forNumber(number) != null;
  }
}
