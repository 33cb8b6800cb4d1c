package app.ads2;

/**
 * The enum verifier of ConfigMessage2's and ConfigMessage5's enum field. No code names that enum's
 * constants, so every number read for the field is kept as a known value.
 */
public final class ConfigEnumVerifier implements IntPredicate {
    public static final IntPredicate INSTANCE = new ConfigEnumVerifier();

    @Override
    public final boolean test(int number) {
        return true;
    }
}
