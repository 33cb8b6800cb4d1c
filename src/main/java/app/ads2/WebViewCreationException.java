package app.ads2;

/**
 * Thrown when the ad's web view cannot be created; the cause is what failed.
 */
public final class WebViewCreationException extends Exception {
    public WebViewCreationException(Throwable cause) {
        super(cause);
    }
}
