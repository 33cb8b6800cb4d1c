package app.ads2;

/**
 * Thrown when a page cannot be loaded into the ad's web view.
 */
public final class WebViewException extends Exception {
}
