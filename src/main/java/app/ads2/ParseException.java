package app.ads2;

/**
 * Thrown when an ad response cannot be parsed.
 */
public final class ParseException extends Exception {
}
