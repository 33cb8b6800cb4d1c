package app.ads2;

/** One header of an HTTP response, as a response's header list holds it. */
public final class HeaderEntry {
}
