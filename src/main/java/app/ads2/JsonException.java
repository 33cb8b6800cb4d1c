package app.ads2;

/** A JS call's reply reported a failure; the message is the reply's "fail" text. */
public final class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }
}
