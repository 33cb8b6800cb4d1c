package app.ads2;

/**
 * The elliptic curve of an EC key, as numbered in the key message.
 */
public enum EllipticCurveType {

    UNKNOWN_CURVE(0),
    NIST_P256(2),
    NIST_P384(3),
    NIST_P521(4),
    UNRECOGNIZED(-1),
    ;

    public final int number;

    private EllipticCurveType(int number) {
        this.number = number;
    }
}
