/*
 * Reads big-endian bit fields from a byte array, skipping the 0x03 of a 0x00 0x00 0x03 escape when
 * moving to the next byte, and decodes Exp-Golomb values from those fields. bytePos and bitPos
 * form one cursor. Reads and skips end in checkInvariants, and length is used as an absolute end
 * index.
 */
package app.ads2;

public final class BitReader {
  public final byte[] data;
  public int bitPos; // 0-7
  public int bytePos;
  public final int length;

  public BitReader(byte[] data, int startOffset, int byteLength) {
    this.data = data;
    this.bytePos = startOffset;
    this.length  = byteLength;
    this.bitPos  = 0;
    checkInvariants();
  }

  // True when idx holds the 0x03 of a 0x00 0x00 0x03 escape sequence.
  public final boolean isEscapeAt(int idx) {
    return idx >= 2
        && idx < length
        && data[idx] == 0x03
        && data[idx - 2] == 0x00
        && data[idx - 1] == 0x00;
  }

  public final int readBits(int bits) {
    int out = 0;
    int whole = bits >> 3;
    for (int i = 0; i < whole; i++) {
      int next = isEscapeAt(bytePos + 1) ? bytePos + 2 : bytePos + 1;
      int b;
      if (bitPos != 0) {
        b = ((data[bytePos] & 0xFF) << bitPos)
            | ((data[next] & 0xFF) >>> (8 - bitPos));
      } else {
        b = data[bytePos];
      }
      // bits drops by 8 before the shift, so the first byte read lands highest: readBits(16) puts
      // it at bits 15-8 and the second byte at 7-0.
      out = out | ((b & 0xFF) << ((bits -= 8)));
      bytePos = next;
    }
    if (bits > 0) {
      int combinePos = bitPos + bits;
      int mask = (0xFF >> (8 - bits)) & 0xFF;
      int next = isEscapeAt(bytePos + 1) ? bytePos + 2 : bytePos + 1;
      // The leftover bits cross into the next byte. With bitPos 6 and bits 3, combinePos is 9: the
      // current byte is shifted left 1, the next byte's top bit is added, and mask 0x07 keeps
      // three bits.
      if (combinePos > 8) {
        out |= (((data[bytePos] & 0xFF) << (combinePos - 8))
            | ((data[next] & 0xFF) >> (16 - combinePos)))
            & mask;
        bytePos = next;
      } else {
        out |= ((data[bytePos] & 0xFF) >> (8 - combinePos))
            & mask;
        bytePos = (combinePos == 8) ? next : bytePos;
      }
      bitPos = combinePos % 8;
    }
    checkInvariants();
    return out;
  }

  public final boolean readBoolean() {
    return readBits(1) == 1;
  }

  // Signed Exp-Golomb value.
  public final int readSe() {
    int val = readUe();
    int sign = val % 2 == 0 ? -1 : 1;
    // Odd codes map to positives and even codes to negatives, so 0, 1, 2, 3 decode to 0, 1, -1, 2.
    return sign * ((val + 1) / 2);
  }

  // Unsigned Exp-Golomb value.
  public final int readUe() {
    // Counts zeros up to the first 1 bit, then reads that many bits: 00101 gives rev 2, partial 1,
    // result 4.
    int rev;
    for (rev = 0; !readBoolean(); rev++)
      ;
    int partial = rev > 0 ? readBits(rev) : 0;
    return (1 << rev) - 1 + partial;
  }

  public final void skipBits(int bits) {
    int start = bytePos;
    bytePos += bits >> 3;
    bitPos  += bits & 7;
    if (bitPos > 7) {
      bytePos++;
      bitPos -= 8;
    }
    for (int i = start; i < bytePos; i++) {
      if (isEscapeAt(i + 1)) {
        bytePos++;
        i += 2;
      }
    }
    checkInvariants();
  }

  public final void checkInvariants() {
    AdsApi.Preconditions.checkState(bytePos >= 0
        && bitPos >= 0
        && bitPos < 8
        && (bytePos < length
        || (bytePos == length && bitPos == 0)));
  }
}
