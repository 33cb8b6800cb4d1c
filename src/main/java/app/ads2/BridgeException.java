package app.ads2;

/** A failed reflective call into the signal engine, with the code it is reported under. */
public final class BridgeException extends Exception {
    public final int code;

    public BridgeException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
