/*
 * CustomException that is always built around a cause.
 */
package app.ads2;

public final class WrappedException extends CustomException {
    public WrappedException(Throwable th) {
        super(th);
    }
}
