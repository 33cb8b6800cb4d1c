/*
 * Provides one shared zero-length byte array for callers needing empty input.
 */
package app.ads2;

// empty bytes
public final class EmptyBytes {
    public static final byte[] EMPTY = new byte[0];
}
