package app.ads2;

import java.io.IOException;

/**
 * Reads EBML variable-length integers from an {@link InputSource}.
 */
public final class VarintReader {

  /**
   * Entry i marks a length of i+1 bytes. For example, first byte 0x40 has its highest set bit at
   * index 1, so the length is 2.
   */
  public static final long[] lengthMasks = new long[]{
      0x80, 0x40, 0x20, 0x10, 0x8, 0x4, 0x2, 0x1};

  /**
   * Bytes of the varint being read; a length is at most 8.
   */
  public final byte[] scratch = new byte[8];

  public int varintLength;
  /**
   * Set to 1 once the first byte is stored. If reading the rest throws, the next call reuses that
   * byte and its length instead of reading again.
   */
  public int bytesRead;

  public static int findLengthMask(int firstByte) {
    for (int i = 0; i < 8; i++) {
      if ((firstByte & lengthMasks[i]) != 0) {
        return i + 1;
      }
    }
    // A zero first byte has no marker bit.
    return -1;
  }

  /**
   * Big-endian decode. For example, bytes 0x41 0x23 with length 2 give 0x0123 = 291 with the mask
   * removed, or 0x4123 with it kept.
   */
  public static long decodeVarint(byte[] data, int length, boolean removeLengthMask) {
    long varint = data[0] & 0xff;
    if (removeLengthMask) {
      varint &= ~lengthMasks[length - 1];
    }
    for (int i = 1; i < length; i++) {
      varint <<= 8;
      varint |= (data[i] & 0xff);
    }
    return varint;
  }

  /**
   * Reads a variable-length integer from the provided {@link InputSource}.
   *
   * @param input               The {@link InputSource} to read from.
   * @param allowEndOfInput     Whether reaching the end of input before the first byte is allowed.
   * @param removeLengthMask    If {@code true} the length mask is removed from the returned value.
   * @param maxAllowedLength    The maximum allowed length for the varint in bytes.
   * @return                    The decoded value, -1 if the first byte could not be read,
   *                            or -2 if the varint is longer than {@code maxAllowedLength}.
   * @throws InterruptedException If the thread is interrupted.
   * @throws IOException          If reading from the input fails.
   */
  public final long readVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maxAllowedLength) throws IOException, InterruptedException {
    // Read the first byte.
    if (bytesRead == 0) {
      if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
        return -1;
      }
      varintLength = findLengthMask(scratch[0] & 0xFF);
      if (varintLength == -1) {
        throw new IllegalStateException("No valid varint length mask found");
      }
      bytesRead = 1;
    }

    // The first byte stays consumed; state is reset and -2 returned.
    if (varintLength > maxAllowedLength) {
      bytesRead = 0;
      return -2;
    }

    if (varintLength != 1) {
      // Read the remaining bytes.
      input.readFully(scratch, 1, varintLength - 1, false);
    }

    bytesRead = 0;
    return decodeVarint(scratch, varintLength, removeLengthMask);
  }
}
