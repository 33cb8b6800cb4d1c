/*
 * An IOException used for malformed encoded input. The static methods build exceptions with fixed
 * messages and return them without throwing, so a caller writes throw in front of the call.
 */
package app.ads2;

import java.io.IOException;

/**
 * Thrown when bytes being parsed are not a valid encoding of the message.
 */
public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String description) {
        super(description);
    }

    /**
     * For input that ends inside a field, for example a length prefix that promises more bytes
     * than remain.
     */
    public static InvalidProtocolBufferException truncatedMessage() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    /**
     * For a group's closing tag that does not match the tag that opened the group.
     */
    public static InvalidProtocolBufferException invalidEndTag() {
        return new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
    }

    /**
     * For a tag whose wire-type bits name no known wire type.
     */
    public static InvalidProtocolBufferException invalidWireType() {
        return new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
    }
}
