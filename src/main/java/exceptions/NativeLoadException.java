package exceptions;

/**
 * A native library could not be loaded; the cause is the link error that the load raised.
 */
public class NativeLoadException extends Exception {
    public NativeLoadException(Throwable cause) {
        super(cause);
    }
}
