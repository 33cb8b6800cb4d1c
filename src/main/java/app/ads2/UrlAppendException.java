package app.ads2;

/**
 * Thrown when parameters cannot be appended to a click URL.
 */
public final class UrlAppendException extends Exception {
}
