/*
 * Accepts an int only when CodeLookup.forNumber maps it to a non-null value, through one shared
 * instance.
 */
package app.ads2;

public final class IntPredicateImpl implements IntPredicate {
    public static final IntPredicate INSTANCE;

    static {
        INSTANCE = new IntPredicateImpl();
    }

    @Override
    public final boolean test(int i) {
        return CodeLookup.forNumber(i) != null;
    }
}
