/*
 * IllegalStateException subtype built from a RequestMeta; it passes no message to its superclass.
 */
package app.ads2;

public final class InvalidStateException extends IllegalStateException {
    public InvalidStateException(RequestMeta requestMeta) {
    }
}
