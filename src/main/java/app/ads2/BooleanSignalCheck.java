/*
 * Accepts only the values 0 through 3.
 */
package app.ads2;

public final class BooleanSignalCheck implements IntPredicate {
    public static final IntPredicate INSTANCE = new BooleanSignalCheck();

    @Override
    public boolean test(int value) {
        // Java matches cases by value, not by their order, so the leading default only catches
        // values outside 0 to 3, and case 0 falls through to the final return true.
        switch (value) {
            default: {
                return false;
            }
            case 1: {
                return true;
            }
            case 3: {
                return true;
            }
            case 2: {
                return true;
            }
            case 0: 
        }
        return true;
    }
}
