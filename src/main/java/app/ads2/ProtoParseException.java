package app.ads2;

import java.io.IOException;

/**
 * Thrown when the bytes of a message cannot be parsed.
 */
public final class ProtoParseException extends IOException {
    public ProtoParseException(String message) {
        super(message);
    }
}
