package app.ads2;

/**
 * The enum verifier of ClassDeclaration's zzat field. No code names that enum's constants, so
 * every number read for the field is kept as a known value.
 */
public final class KindVerifier implements IntPredicate {
    public static final IntPredicate INSTANCE = new KindVerifier();

    @Override
    public final boolean test(int number) {
        return true;
    }
}
