/*
 * Decodes zigzag-encoded ints and longs; for example, 3 becomes -2 and 4 becomes 2.
 */
package app.config;

public final class ZigZag {
  public static int decodeInt(int i) {
    return (i >>> 1) ^ -(i & 1);
  }
  public static long decodeLong(long l) {
    return (l >>> 1) ^ -(l & 1);
  }
}
