package app.ads2;

/**
 * The value of EncodedParamsProto's flags field that KnownValueChecker verifies. No code names this
 * enum's constants, so every number read for the field stands for itself.
 */
public final class KnownValues {
    public final int number;

    private KnownValues(int number) {
        this.number = number;
    }

    /** The value written as number. */
    public static KnownValues forNumber(int number) {
        return new KnownValues(number);
    }
}
