/*
 * Accepts a number only when it maps to a CreativeType constant, so 0 and 1 pass and every other
 * number, negatives included, fails.
 */
package app.ads2;

/** The enum verifier of ConfigMessage's version field: known numbers are CreativeType's. */
public final class ValueValidator implements IntPredicate {
    /**
     * The validator keeps no state, so this one shared instance serves every caller.
     */
    public static final IntPredicate INSTANCE = new ValueValidator();

    @Override
    public final boolean test(int number) {
        CreativeType type;
        switch (number) {
            case 0:
                type = CreativeType.TYPE_UNKNOWN;
                break;
            case 1:
                type = CreativeType.TYPE_CREATIVE;
                break;
            default:
                type = null;
        }
        return type != null;
    }
}
