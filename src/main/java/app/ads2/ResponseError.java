package app.ads2;

/**
 * The failure of a request, with the message that the other side gave, if any.
 */
public final class ResponseError extends Exception {
    public ResponseError() {
    }

    public ResponseError(String message) {
        super(message);
    }
}
