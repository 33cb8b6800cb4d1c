package app.ads2;

/** One header of an HTTP response (held as a type only). */
public final class HeaderEntry {
}
