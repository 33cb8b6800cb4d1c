package app.ads2;

/** How the signal payload's chunks are encrypted. */
public enum KeyType {
    UNKNOWN(0),
    TINK_HYBRID(1);

    public final int value;

    KeyType(int value) {
        this.value = value;
    }
}
