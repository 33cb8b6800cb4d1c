package app.ads2;

/**
 * Thrown when the result that a JavaScript engine gave back cannot be processed.
 */
public final class ProcessException extends Exception {
    public ProcessException(String message) {
        super(message);
    }
}
