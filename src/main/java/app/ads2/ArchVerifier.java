package app.ads2;

/**
 * Stateless predicate; the shared INSTANCE can be reused anywhere.
 */
public final class ArchVerifier implements IntPredicate {
    public static final IntPredicate INSTANCE = new ArchVerifier();

    @Override
    public final boolean test(int constant) {
        // SizeInfo.parse returns null if the constant isn't a valid SizeInfo value
        return SizeInfo.parse(constant)!= null;
    }

}
