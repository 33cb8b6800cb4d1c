package checksum;

/** The checksums that archive headers and entries carry. */
public final class Crc {

  private static final int[] TABLE = new int[256];

  static {
    for(int i=0; i<256; i++) {
      int c = i;
      for(int k=0; k<8; k++) {
        c = (c&1)!=0 ? (c>>>1) ^ 0xEDB88320 : c>>>1;
      }
      TABLE[i] = c;
    }
  }

  private Crc() {
  }

  /**
   * Adds b[o..o+l) to a running CRC-32. The value is kept without the final inversion: start
   * with -1, and the stored checksum is the complement of the result.
   */
  public static int crc32(int crc, final byte[] b, final int o, final int l) {
    for(int i=o; i<o+l; i++) {
      crc = TABLE[(crc^b[i])&0xff] ^ (crc>>>8);
    }
    return crc;
  }

  /** The 16-bit checksum of the first archive format: add each byte, then rotate left by one. */
  public static short checksum16(final short crc, final byte[] b, final int l) {
    int c = crc&0xffff;
    for(int i=0; i<l; i++) {
      c = (c + (b[i]&0xff)) & 0xffff;
      c = ((c<<1) | (c>>>15)) & 0xffff;
    }
    return (short) c;
  }
}
