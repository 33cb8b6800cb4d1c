/*
 * IOException raised when a CodedOutputStream writing into a flat byte array runs out of space,
 * with or without a detail message.
 */
package app.ads2;

import java.io.IOException;

public final class CodedOutputException extends IOException {
    public CodedOutputException(String message, Throwable cause) {
        // String.valueOf turns a null message into "null", so only an empty message leaves the
        // bare prefix with no detail appended.
        super(String.valueOf(message).length() != 0 ? "CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(String.valueOf(message)) : new String("CodedOutputStream was writing to a flat byte array and ran out of space.: "), cause);
    }

    public CodedOutputException(Throwable cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }
}
