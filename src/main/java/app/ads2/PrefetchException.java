package app.ads2;

/**
 * Thrown when a prefetched ad cannot be used; errorCode says why.
 */
public final class PrefetchException extends Exception {
    public final int errorCode;

    public PrefetchException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
