package app.ads2;

/** How a key's id prefixes the output of its primitive. */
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
