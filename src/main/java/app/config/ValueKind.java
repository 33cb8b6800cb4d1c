package app.config;

/**
 * The value kind that ValueKindVerifier checks. No code names this enum's constants, so every
 * number read for the field stands for itself.
 */
public final class ValueKind {
    public final int number;

    private ValueKind(int number) {
        this.number = number;
    }

    /** The kind written as number. */
    public static ValueKind forNumber(int number) {
        return new ValueKind(number);
    }
}
