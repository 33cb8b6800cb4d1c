/*
 * Checked exception that wraps an IOException or RuntimeException as its cause.
 */
package app.ads2;

import java.io.IOException;

public final class WrappingException extends Exception{
    public WrappingException(Throwable cause) {
        // The message is passed as null, so getMessage returns null rather than the cause's text.
        super(null, cause);
    }

    public static WrappingException fromIoException(IOException ioe) {
        return new WrappingException(ioe);
    }

    public static WrappingException fromRuntimeException(RuntimeException re) {
        return new WrappingException(re);
    }
}
