package app.ads2;

/**
 * The enum verifier of AdsMessage's field: whether a number read for it is a CacheMode.
 */
public final class ProtoFields implements IntPredicate {
    public static final IntPredicate ENUM_TYPE = new ProtoFields();

    @Override
    public final boolean test(int number) {
        for (CacheMode mode : CacheMode.values()) {
            if (mode.number == number) {
                return true;
            }
        }
        return false;
    }
}
