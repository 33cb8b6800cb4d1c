package app.ads2;

/** A failure of an ads cache call, with the code the cache service reports it by. */
public final class CodedException extends Exception {
    public final int code;

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }
}
