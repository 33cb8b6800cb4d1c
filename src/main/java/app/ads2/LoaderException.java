package app.ads2;

/** A dynamite module (the ads code loaded from Play services) could not be loaded. */
public final class LoaderException extends Exception {
    public LoaderException(String message) {
        super(message);
    }

    public LoaderException(String message, Throwable cause) {
        super(message, cause);
    }
}
