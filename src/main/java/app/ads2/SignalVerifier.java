package app.ads2;

/**
 * The enum verifier of the ClassDeclaration enum field just before it in the message info. No
 * code names that enum's constants, so every number read for the field is kept as a known value.
 */
public final class SignalVerifier implements IntPredicate {
    public static final IntPredicate INSTANCE = new SignalVerifier();

    @Override
    public final boolean test(int number) {
        return true;
    }
}
