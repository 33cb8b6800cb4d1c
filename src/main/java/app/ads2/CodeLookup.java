package app.ads2;

/**
 * The value of the code field that IntPredicateImpl verifies. No code names this enum's constants,
 * so every number read for the field stands for itself.
 */
public final class CodeLookup {
    public final int number;

    private CodeLookup(int number) {
        this.number = number;
    }

    /** The code written as number. */
    public static CodeLookup forNumber(int number) {
        return new CodeLookup(number);
    }
}
