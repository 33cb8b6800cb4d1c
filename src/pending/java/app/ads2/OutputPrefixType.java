package app.ads2;

/** How a keyset entry prefixes its output, as numbered in the key message. */
public enum OutputPrefixType {
    UNKNOWN_PREFIX(0),
    TINK(1),
    LEGACY(2),
    RAW(3),
    CRUNCHY(4),
    UNRECOGNIZED(-1);

    public final int value;

    OutputPrefixType(int value) {
        this.value = value;
    }
}
