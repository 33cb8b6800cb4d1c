package app.config;

/**
 * A filter that only accepts valid enum values (i.e., values that have a
 * corresponding {@link MatchType} instance).
 */
public final class EnumValidator implements IntFilter {
  public static final IntFilter INSTANCE = new EnumValidator();

  @Override
  public final boolean test(int number) {
    // Accepts exactly the numbers for which MatchType.forNumber returns non-null.
    return MatchType.forNumber(number) != null;
  }
}
