/*
 * Holds the curve, hash type and salt as stored numbers and bytes, turns the numbers into enum
 * constants when read, and registers a default instance when the class loads.
 */
package app.ads2;

/** The ECIES key-encapsulation parameters: curve, HKDF hash type and HKDF salt. */
public final class KeyInfo extends ProtoMessage6<KeyInfo, ProtoResponseBuilder> implements ResponseSource {
    public static final KeyInfo DEFAULT_INSTANCE;
    public int curve_;
    public int hashType_;
    public ByteString salt = ByteString.EMPTY;

    /**
     * Scans each constant for a matching number; an unmatched number gives UNRECOGNIZED.
     */
    public final EllipticCurveType getCurve() {
        for (EllipticCurveType curve : EllipticCurveType.values()) {
            if (curve.number == this.curve_ && curve != EllipticCurveType.UNRECOGNIZED) {
                return curve;
            }
        }
        return EllipticCurveType.UNRECOGNIZED;
    }

    /**
     * Same lookup as getCurve, over HashType.
     */
    public final HashType getHashType() {
        for (HashType hashType : HashType.values()) {
            if (hashType.number == this.hashType_ && hashType != HashType.UNRECOGNIZED) {
                return hashType;
            }
        }
        return HashType.UNRECOGNIZED;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The switch is on i - 1, so i = 1 reaches case 0 and returns byte 1, while i = 2 and any
        // unlisted value return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new KeyInfo();
            case 4:
                return new ProtoResponseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Runs once at class load, so DEFAULT_INSTANCE is set and registered before the class is
        // used.
        KeyInfo keyInfo = new KeyInfo();
        DEFAULT_INSTANCE = keyInfo;
        ProtoMessage6.defaultInstances.put(KeyInfo.class, keyInfo);
    }
}
