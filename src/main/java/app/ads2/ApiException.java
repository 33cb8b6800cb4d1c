/*
 * A checked exception that wraps another throwable as its cause.
 */
package app.ads2;

public final class ApiException extends Exception {
    public ApiException(Throwable th) {
        super(th);
    }
}
