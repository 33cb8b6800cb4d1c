/*
 * Unchecked exception with a message and optional cause, thrown by ChainResolver when no resolver
 * yields a record.
 */
package app.resolve;

public class ResolverException extends RuntimeException {
    public ResolverException(String detailMessage) {
        super(detailMessage);
    }

    public ResolverException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
