package app.ads2;

/**
 * The enum verifier of the enum field of ChaCha20Proto, SettingsMessage, AdConfig and
 * ProtoMessage10. No code names that enum's constants, so every number read for the field is kept
 * as a known value.
 */
public final class FieldVerifier implements IntPredicate {
    public static final IntPredicate INSTANCE = new FieldVerifier();

    @Override
    public final boolean test(int number) {
        return true;
    }
}
