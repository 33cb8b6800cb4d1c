package app.ads2;

/**
 * Accepts exactly the numbers that a TaskOutcome is written as.
 */
public final class OutcomeVerifier implements IntPredicate {
    public static final IntPredicate INSTANCE = new OutcomeVerifier();

    @Override
    public final boolean test(int number) {
        for (TaskOutcome outcome : TaskOutcome.values()) {
            if (outcome.value == number) {
                return true;
            }
        }
        return false;
    }
}
