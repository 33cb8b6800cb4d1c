package app.ads2;

/**
 * An {@link IntPredicate} which returns whether
 * {@link KnownValues#forNumber(int)} would return a non-null value.
 */
public final class KnownValueChecker
    implements IntPredicate {

  public static final IntPredicate INSTANCE = new KnownValueChecker();

  @Override
  public final boolean test(int number) {
    return KnownValues.forNumber(number) != null;
  }
}
