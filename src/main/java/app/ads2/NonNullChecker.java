/*
 * Integer predicate that is true exactly when DimensionInfo.of returns a non-null value. It is
 * shared through instance.
 */
package app.ads2;

public final class NonNullChecker implements IntPredicate {
    public static final IntPredicate instance = new NonNullChecker();

    @Override
    public final boolean test(int i) {
        return DimensionInfo.of(i) != null;
    }
}
