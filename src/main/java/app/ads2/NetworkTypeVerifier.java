package app.ads2;

/** The enum verifier of EncodedParamsProto's mode field: the numbers NetworkType knows. */
public final class NetworkTypeVerifier implements IntPredicate {
    public static final IntPredicate INSTANCE = new NetworkTypeVerifier();

    @Override
    public final boolean test(int number) {
        return NetworkType.fromNumber(number) != null;
    }
}
