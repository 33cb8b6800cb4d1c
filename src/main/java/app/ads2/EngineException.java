package app.ads2;

/** A failure of the signal engine's cipher or its code loading. */
public final class EngineException extends Exception {
    public EngineException() {
    }

    public EngineException(Throwable cause) {
        super(cause);
    }
}
