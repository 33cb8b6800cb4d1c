package app.ads2;

/**
 * Thrown when a message is built while required fields are missing.
 */
public final class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException() {
        super("Message was missing required fields.");
    }
}
