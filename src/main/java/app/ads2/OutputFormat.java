package app.ads2;

/**
 * How a serialized EC key writes its public point, as numbered in the key message.
 */
public enum OutputFormat {

    UNKNOWN_FORMAT(0),
    UNCOMPRESSED(1),
    COMPRESSED(2),
    DO_NOT_USE_CRUNCHY_UNCOMPRESSED(3),
    UNRECOGNIZED(-1),
    ;

    public final int number;

    private OutputFormat(int number) {
        this.number = number;
    }
}
