package header;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import error.ArchiveException;
import volume.Volume;

/** The header of one entry (or of one part of an entry split over volumes). */
public class FileHeader {
  public static final int SPLIT_BEFORE = 0x01;
  public static final int SPLIT_AFTER = 0x02;
  public static final int ENCRYPTED = 0x04;
  public static final int SOLID = 0x10;
  public static final int DIRECTORY = 0xe0;
  public static final int LARGE = 0x100;
  public static final int UNICODE = 0x200;
  public static final int METHOD_STORE = 0x30;

  public final Volume volume;
  /** Where the header starts in its volume; the packed data follows its headerSize bytes. */
  public final long position;
  public final int headerSize;
  public final int flags;
  public final long packedSize;
  public final long unpackedSize;
  /** CRC-32 of the whole entry, or of this part's packed bytes when the entry goes on in the next volume. */
  public final int fileCrc;
  /** The version of the unpacker needed: 20 for the LZ/Huffman coding of format 2.0. */
  public final int version;
  public final int method;
  public final String name;

  private FileHeader(final Volume volume, final long position, final int headerSize, final int flags,
      final long packedSize, final long unpackedSize, final int fileCrc, final int version,
      final int method, final String name) {
    this.volume = volume;
    this.position = position;
    this.headerSize = headerSize;
    this.flags = flags;
    this.packedSize = packedSize;
    this.unpackedSize = unpackedSize;
    this.fileCrc = fileCrc;
    this.version = version;
    this.method = method;
    this.name = name;
  }

  /** Reads a file block whose headerSize bytes, from its checksum on, are h. */
  public static FileHeader read(final Volume volume, final long position, final byte[] h) throws ArchiveException {
    final ByteBuffer b = ByteBuffer.wrap(h).order(ByteOrder.LITTLE_ENDIAN);
    final int flags = b.getShort(3)&0xffff;
    final int nameStart = (flags&LARGE)!=0 ? 40 : 32;
    if(h.length<nameStart || h.length<nameStart + (b.getShort(26)&0xffff))
      throw new ArchiveException(ArchiveException.Type.badArchive);
    long packed = b.getInt(7)&0xffffffffL;
    long unpacked = b.getInt(11)&0xffffffffL;
    if((flags&LARGE)!=0) {
      packed |= (long) b.getInt(32)<<32;
      unpacked |= (long) b.getInt(36)<<32;
    }
    return new FileHeader(volume, position, h.length, flags, packed, unpacked, b.getInt(16),
        h[24]&0xff, h[25]&0xff, name(h, nameStart, b.getShort(26)&0xffff, (flags&UNICODE)!=0));
  }

  /** Reads a file header of the first format, whose 21 fixed bytes and name are h. */
  public static FileHeader readOld(final Volume volume, final long position, final byte[] h) throws ArchiveException {
    final ByteBuffer b = ByteBuffer.wrap(h).order(ByteOrder.LITTLE_ENDIAN);
    if(h.length<21 + (h[19]&0xff))
      throw new ArchiveException(ArchiveException.Type.badArchive);
    return new FileHeader(volume, position, h.length, h[17]&0xff, b.getInt(0)&0xffffffffL,
        b.getInt(4)&0xffffffffL, b.getShort(8)&0xffff, h[18]==2 ? 13 : 10, (h[20]&0xff) + METHOD_STORE,
        name(h, 21, h[19]&0xff, false));
  }

  private static String name(final byte[] h, final int start, final int size, final boolean unicode) {
    int end = start;
    while(end<start+size && h[end]!=0) end++;
    // a unicode name without its plain twin before a zero byte is UTF-8
    return new String(h, start, end-start,
        unicode && end==start+size ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
  }

  public boolean continuesInNextVolume() {
    return (flags&SPLIT_AFTER)!=0;
  }

  public boolean isDirectory() {
    return (flags&DIRECTORY)==DIRECTORY;
  }

  public boolean isEncrypted() {
    return (flags&ENCRYPTED)!=0;
  }

  public boolean isSolid() {
    return (flags&SOLID)!=0;
  }
}
