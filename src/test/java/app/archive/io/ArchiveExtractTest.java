/*
 * Builds small archives in memory byte by byte, writes them to a temporary folder, opens them with
 * Archive and compares the extracted bytes with the source. The helpers nest: archive() places the
 * given blocks between the marker and an end block, entry() makes a file block followed by its
 * data, and block() fills in each header's size and a checksum taken from the low 16 bits of a
 * CRC32. tables() and Bits write the bit stream for the packed entry, and expect() asserts that
 * extraction fails with a given ArchiveException type.
 */
package app.archive.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import archive.Archive;
import archive.ArchiveListener;
import error.ArchiveException;
import header.FileHeader;
import volume.FileVolumeManager;
import volume.Volume;

/**
 * Archives of the 1.5-4.x format, built here byte by byte (no Debian package makes them):
 * stored entries, an entry packed with the 2.0 LZ/Huffman coding, volumes, the first format.
 */
public class ArchiveExtractTest {
  /**
   * archive() writes this first, so every offset computed into a built archive counts these 7
   * bytes.
   */
  private static final byte[] MARK = {0x52, 0x61, 0x72, 0x21, 0x1a, 0x07, 0x00};
  /**
   * Plain ASCII, so its byte count equals its character count, 25, and a stored entry holds it
   * unchanged.
   */
  private static final byte[] TEXT = "stored text, stored text\n".getBytes(StandardCharsets.US_ASCII);

  @Rule public TemporaryFolder dir = new TemporaryFolder();

  @Test
  public void storedEntryIsExtractedAndChecked() throws Exception {
    // Method byte 0x30 is what these tests use for stored data, so the packed size and the
    // unpacked size are both TEXT.length.
    final File file = write("a.rar", archive(0, entry("a.txt", 0, TEXT, crc(TEXT), TEXT.length, 0x30)));
    try(Archive archive = new Archive(file)) {
      assertEquals("a.txt", archive.headers.get(0).name);
      assertArrayEquals(TEXT, extract(archive, archive.headers.get(0)));
    }
  }

  @Test
  public void packedEntryIsUnpacked() throws Exception {
    // Traced through the stream below: literals give abc, a match of 3 at distance 3 gives abcabc,
    // 3 at distance 5 adds bca, the repeated match adds bcb, 10 at distance 3 adds bcbbcbbcbb, and
    // 2 at distance 4 adds bc. Then x and y come from the second tables, for 26 bytes in all.
    final byte[] expected = "abcabcbcabcbbcbbcbbcbbbcxy".getBytes(StandardCharsets.US_ASCII);
    final Bits w = new Bits();
    // Code lengths per symbol for the three tables, where zero leaves a symbol out. The array
    // sizes are the table widths, because tables() writes every entry.
    final int[] main = new int[298], dist = new int[48], rep = new int[28];
    // Eight symbols of length 3 use all eight 3-bit codes, so the canonical code is complete.
    for(int s : new int[] {'a', 'b', 'c', 256, 259, 261, 269, 270}) main[s] = 3;
    // In canonical order, distance symbols 2 and 4 get the one-bit codes 0 and 1; the single bit
    // written after code[270] selects between them.
    dist[2] = dist[4] = 1;
    // The third table likewise gives symbols 0 and 8 the codes 0 and 1, so the bit 1 after
    // code[259] selects symbol 8.
    rep[0] = rep[8] = 1;
    // code holds the main table's canonical codes, indexed by symbol, so literals and match
    // symbols are written as code[symbol] in 3 bits.
    final int[] code = tables(w, main, dist, rep);
    for(int s : new int[] {'a', 'b', 'c'}) w.put(code[s], 3);
    w.put(code[270], 3); w.put(0, 1);                  // length 3, distance 3
    w.put(code[270], 3); w.put(1, 1); w.put(0, 1);     // length 3, distance 4+1
    w.put(code[256], 3);                               // the last match again
    w.put(code[259], 3); w.put(1, 1); w.put(0, 1);     // third last distance (3), length 8+2
    w.put(code[261], 3); w.put(3, 2);                  // short match: length 2, distance 1+3
    // Symbol 269 makes the decoder read new tables, which follow at once in the same bit stream.
    w.put(code[269], 3);                               // new tables
    final int[] next = new int[298];
    // Two symbols of length 1 form a complete one-bit code: x gets 0 and y gets 1.
    next['x'] = next['y'] = 1;
    final int[] code2 = tables(w, next, new int[48], new int[28]);
    w.put(code2['x'], 1); w.put(code2['y'], 1);
    // done() pads the final byte with zero bits.
    final byte[] packed = w.done();

    final File file = write("p.rar", archive(0, entry("p.txt", 0, packed, crc(expected), expected.length, 0x33)));
    try(Archive archive = new Archive(file)) {
      assertArrayEquals(expected, extract(archive, archive.headers.get(0)));
    }
  }

  @Test
  public void damagedArchiveRaisesCrcError() throws Exception {
    final byte[] bytes = archive(0, entry("a.txt", 0, TEXT, crc(TEXT), TEXT.length, 0x30));
    // The last 7 bytes are the end block, so bytes.length - 7 - 3 is the third-last byte of TEXT.
    // The header stays intact and the archive opens; only the data CRC check during extraction
    // fails.
    final byte[] data = bytes.clone();
    data[bytes.length - 7 - 3] ^= 1;   // a byte of the entry, before the end block
    try(Archive archive = new Archive(write("d.rar", data))) {
      expect(ArchiveException.Type.crcError, archive, archive.headers.get(0));
    }
    final byte[] header = bytes.clone();
    // MARK.length + 13 skips the 13-byte main block (7-byte header, 6-byte body), and 20 more
    // lands inside the entry header's body just after its stored CRC. The header's own checksum
    // then no longer matches, so the constructor itself throws.
    header[MARK.length + 13 + 20] ^= 1;  // the entry's header
    try {
      new Archive(write("h.rar", header)).close();
      fail("damaged header read");
    } catch(ArchiveException e) {
      assertEquals(ArchiveException.Type.crcError, e.type);
    }
  }

  @Test
  public void entrySplitOverVolumesIsJoined() throws Exception {
    // one is the first 10 bytes of TEXT and two is the remaining 15.
    final byte[] one = java.util.Arrays.copyOf(TEXT, 10);
    final byte[] two = java.util.Arrays.copyOfRange(TEXT, 10, TEXT.length);
    // volumes named by the new numbering (0x10), the first one marked so (0x100)
    final byte[] first = archive(0x111, entry("a.txt", 0x02, one, crc(one), TEXT.length, 0x30));
    // The second volume is only written to disk under the name that follows s.part1.rar, because
    // Archive must locate it itself. Its entry stores the CRC of all of TEXT, while the first
    // part's entry stores the CRC of its own 10 bytes.
    write("s.part2.rar", archive(0x11, entry("a.txt", 0x01, two, crc(TEXT), TEXT.length, 0x30)));
    final List<String> asked = new ArrayList<>();
    // These hold the last processed and total values passed to onProgress.
    final long[] progress = new long[2];
    final ArchiveListener asking = new ArchiveListener() {
      @Override public void onProgress(long processed, long total) {
        progress[0] = processed;
        progress[1] = total;
      }
      @Override public boolean onNextVolume(Volume volume) {
        asked.add(volume.file.getName());
        // Returning true lets extraction continue into the next volume.
        return true;
      }
    };
    try(Archive archive = new Archive(write("s.part1.rar", first))) {
      archive.listener = asking;
      assertArrayEquals(TEXT, extract(archive, archive.headers.get(0)));
      assertEquals(List.of("s.part2.rar"), asked);
      // processed counts all 25 bytes written across both volumes.
      assertEquals(TEXT.length, progress[0]);
      assertEquals(10, progress[1]);   // the packed sizes of the first volume's entries

      // the listener may stop at the end of a volume
      archive.listener = new ArchiveListener() {
        @Override public void onProgress(long processed, long total) {
        }
        @Override public boolean onNextVolume(Volume volume) {
          return false;
        }
      };
      // Returning false leaves the entry unfinished after the first volume's 10 bytes, and
      // extraction reports that as incomplete.
      expect(ArchiveException.Type.incomplete, archive, archive.headers.get(0));
    }
    // a first part whose bytes differ from its checksum is refused when the volume ends,
    // before the next one is taken
    first[first.length - 7 - 1] ^= 1;
    asked.clear();
    // This time the archive is opened from a Volume and a FileVolumeManager rather than from a
    // File.
    try(Archive archive = new Archive(new Volume(write("s.part1.rar", first)), new FileVolumeManager())) {
      archive.listener = asking;
      expect(ArchiveException.Type.crcError, archive, archive.headers.get(0));
    }
    // The empty list shows that the checksum failure stopped extraction before onNextVolume was
    // ever called.
    assertEquals(List.of(), asked);
  }

  @Test
  public void firstFormatEntryHasSixteenBitChecksum() throws Exception {
    final byte[] name = "OLD.TXT".getBytes(StandardCharsets.US_ASCII);
    int sum = 0;
    for(byte b : TEXT) {
      // Each byte is added and the 16-bit sum is rotated left by one bit. For the first byte, 's'
      // (115), the sum becomes 115 and then 230.
      sum = (sum + (b & 0xff)) & 0xffff;
      sum = ((sum << 1) | (sum >>> 15)) & 0xffff;
    }
    // A 7-byte main header, a 21-byte entry header plus the name, then the data, all
    // little-endian.
    final ByteBuffer b = ByteBuffer.allocate(7 + 21 + name.length + TEXT.length).order(ByteOrder.LITTLE_ENDIAN);
    b.put(new byte[] {0x52, 0x45, 0x7e, 0x5e}).putShort((short) 7).put((byte) 0);
    // Two sizes, both TEXT.length, then the checksum at offset 7 + 8 and the entry header's
    // length.
    b.putInt(TEXT.length).putInt(TEXT.length).putShort((short) sum).putShort((short) (21 + name.length));
    b.putInt(0).put((byte) 0x20).put((byte) 0).put((byte) 2).put((byte) name.length).put((byte) 0);
    b.put(name).put(TEXT);
    final byte[] bytes = b.array();
    try(Archive archive = new Archive(write("o.arc", bytes))) {
      assertEquals("OLD.TXT", archive.headers.get(0).name);
      assertArrayEquals(TEXT, extract(archive, archive.headers.get(0)));
    }
    bytes[7 + 8] ^= 1;  // the stored checksum
    try(Archive archive = new Archive(write("o.arc", bytes))) {
      expect(ArchiveException.Type.crcError, archive, archive.headers.get(0));
    }
  }

  /**
   * Collects the whole entry in memory; any ArchiveException from extract propagates to the
   * caller, and expect() catches it.
   */
  private static byte[] extract(Archive archive, FileHeader entry) throws Exception {
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    archive.extract(entry, out);
    return out.toByteArray();
  }

  private static void expect(ArchiveException.Type type, Archive archive, FileHeader entry) throws Exception {
    try {
      extract(archive, entry);
      // fail() throws an AssertionError, which the catch below does not take, so a successful
      // extraction cannot pass as the expected error.
      fail("extracted");
    } catch(ArchiveException e) {
      assertEquals(type, e.type);
    }
  }

  private File write(String name, byte[] bytes) throws Exception {
    final File file = new File(dir.getRoot(), name);
    Files.write(file.toPath(), bytes);
    return file;
  }

  /**
   * The cast keeps all 32 bits, which entry() writes in full, whereas block() keeps only the low
   * 16 bits of its own CRC.
   */
  private static int crc(byte[] b) {
    final CRC32 c = new CRC32();
    c.update(b);
    return (int) c.getValue();
  }

  /** Mark, main block with the given flags, the blocks given, end block. */
  private static byte[] archive(int flags, byte[]... blocks) {
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.writeBytes(MARK);
    // Main block of type 0x73 with a 6-byte zero body; its flags carry the volume bits the tests
    // pass in.
    out.writeBytes(block(0x73, flags, new byte[6]));
    for(byte[] b : blocks) out.writeBytes(b);
    // End block of type 0x7b with no body, 7 bytes long, which the damage offsets count back from.
    out.writeBytes(block(0x7b, 0, new byte[0]));
    return out.toByteArray();
  }

  /** A file block and its packed data. */
  private static byte[] entry(String name, int flags, byte[] data, int crc, int size, int method) {
    final byte[] n = name.getBytes(StandardCharsets.US_ASCII);
    // 25 fixed bytes in order: packed length, size, a zero byte, CRC, a zero int, 20, the method,
    // the name length and 0x20, followed by the name.
    final ByteBuffer b = ByteBuffer.allocate(25 + n.length).order(ByteOrder.LITTLE_ENDIAN);
    b.putInt(data.length).putInt(size).put((byte) 0).putInt(crc).putInt(0)
        .put((byte) 20).put((byte) method).putShort((short) n.length).putInt(0x20).put(n);
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    // 0x8000 is added to every file block's flags. The data is appended after block() returns, so
    // the header checksum does not cover it; only the entry CRC does.
    out.writeBytes(block(0x74, flags | 0x8000, b.array()));
    out.writeBytes(data);
    return out.toByteArray();
  }

  private static byte[] block(int type, int flags, byte[] body) {
    final ByteBuffer b = ByteBuffer.allocate(7 + body.length).order(ByteOrder.LITTLE_ENDIAN);
    // Layout is a 2-byte checksum, type, flags and total size 7 + body.length, then the body.
    b.putShort((short) 0).put((byte) type).putShort((short) flags).putShort((short) (7 + body.length)).put(body);
    final CRC32 c = new CRC32();
    // The CRC runs from offset 2 over the remaining body.length + 5 bytes, and its low 16 bits go
    // into the first two bytes, so the checksum never covers itself. For the end block that is 5
    // bytes.
    c.update(b.array(), 2, body.length + 5);
    b.putShort(0, (short) c.getValue());
    return b.array();
  }

  /**
   * Writes a block header: no multimedia, fresh tables; the code-length code gives each length
   * 0..15 a 4-bit code equal to it. Returns the canonical codes of the main table.
   */
  private static int[] tables(Bits w, int[] main, int[] dist, int[] rep) {
    w.put(0, 2);
    // The 19 code-length lengths are 4 bits each: symbols 0..15 get length 4 and 16..18 none.
    // Sixteen 4-bit codes fill the code exactly, so each canonical code equals its symbol.
    for(int i = 0; i < 19; i++) w.put(i < 16 ? 4 : 0, 4);
    for(int[] t : new int[][] {main, dist, rep}) {
      // Each length is written as its own 4-bit code with no run symbols, 298 + 48 + 28 = 374
      // entries in all.
      for(int l : t) w.put(l, 4);
    }
    final int[] codes = new int[main.length];
    int code = 0;
    // Canonical assignment: shorter lengths first, ascending symbols within a length, and the code
    // shifts left each time the length grows. Here the loop reaches length 3 with code 0 and gives
    // a=0, b=1, c=2, 256=3, 259=4, 261=5, 269=6 and 270=7.
    for(int len = 1; len < 16; len++) {
      for(int s = 0; s < main.length; s++) {
        if(main[s] == len) codes[s] = code++;
      }
      code <<= 1;
    }
    return codes;
  }

  /** Writes bits, the highest first. */
  private static final class Bits {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * acc holds up to seven pending bits and count says how many; the eighth bit flushes them as a
     * byte.
     */
    private int acc;
    private int count;

    void put(int value, int bits) {
      for(int i = bits - 1; i >= 0; i--) {
        // Takes bit i of value, highest first, and shifts it into acc.
        acc = acc << 1 | (value >>> i & 1);
        if(++count == 8) {
          out.write(acc);
          acc = 0;
          count = 0;
        }
      }
    }

    /**
     * Adds zero bits up to the next byte boundary; when count is 0 nothing is added.
     */
    byte[] done() {
      while(count != 0) put(0, 1);
      return out.toByteArray();
    }
  }
}
