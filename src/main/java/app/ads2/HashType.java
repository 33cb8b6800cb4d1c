package app.ads2;

/**
 * The hash function of a key's HMAC or HKDF, as numbered in the key message.
 */
public enum HashType {

    UNKNOWN_HASH(0),
    SHA1(1),
    SHA384(2),
    SHA256(3),
    SHA512(4),
    SHA224(5),
    UNRECOGNIZED(-1),
    ;

    public final int number;

    private HashType(int number) {
        this.number = number;
    }
}
