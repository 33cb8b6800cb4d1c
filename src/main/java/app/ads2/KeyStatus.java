package app.ads2;

/** The status of a key in a keyset. */
public enum KeyStatus {
    UNKNOWN_STATUS(0),
    ENABLED(1),
    DISABLED(2),
    DESTROYED(3),
    UNRECOGNIZED(-1);

    public final int value;

    KeyStatus(int value) {
        this.value = value;
    }
}
