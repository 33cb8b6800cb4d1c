/*
 * Lists an archive's entry headers volume by volume and extracts their data. The constructor reads
 * the first volume's mark and main header through setVolume, then calls nextFileHeader until it
 * returns null, adding the packed sizes into totalSize. nextPos holds the file offset of the next
 * header to read. extract may switch volumes, copies or unpacks the data through a ChunkReader,
 * and checks the running checksum against the last part's header.
 */
package archive;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.archive.io.ChunkReader;
import app.archive.io.LzUnpacker;
import checksum.Crc;
import error.ArchiveException;
import header.FileHeader;
import header.MainHeader;
import volume.FileVolumeManager;
import volume.Volume;
import volume.VolumeManager;

/**
 * An archive of the formats 1.x to 4.x ("Rar!" mark, and the first one's "RE~^"): lists the
 * entries of its first volume and extracts them, stored or packed with the 2.0 LZ/Huffman coding,
 * checking each entry's checksum.
 */
public class Archive implements Closeable {
  private static final byte[] MARK = {0x52, 0x61, 0x72, 0x21, 0x1a, 0x07, 0x00};
  private static final byte[] OLD_MARK = {0x52, 0x45, 0x7e, 0x5e};
  /**
   * These are the type codes found at byte 2 of each block; LONG_BLOCK is the flag bit telling
   * that a 32-bit data size follows the block header.
   */
  private static final int MAIN_BLOCK = 0x73;
  private static final int FILE_BLOCK = 0x74;
  private static final int END_BLOCK = 0x7b;
  private static final int LONG_BLOCK = 0x8000;

  public final List<FileHeader> headers = new ArrayList<>();
  public final VolumeManager volumes;
  public Volume volume;
  public RandomAccessFile source;
  public MainHeader mainHeader;
  public ArchiveListener listener;
  /** Packed bytes read so far, against totalSize: the packed sizes of the entries listed. */
  public long bytesProcessed;
  public long totalSize;
  /**
   * setVolume resets this, so extracting from another volume moves any further listing to that
   * volume's start.
   */
  private long nextPos;

  public Archive(final File file) throws IOException, ArchiveException {
    this(new Volume(file), new FileVolumeManager());
  }

  public Archive(final Volume first, final VolumeManager volumes) throws IOException, ArchiveException {
    this.volumes = volumes;
    try {
      setVolume(first);
      for(FileHeader h=nextFileHeader(); h!=null; h=nextFileHeader()) {
        headers.add(h);
        totalSize += h.packedSize;
      }
    } catch(IOException | ArchiveException | RuntimeException e) {
      // Closes the file before rethrowing, so a failed open leaves no file held.
      close();
      throw e;
    }
  }

  /** Opens a volume and reads its mark and main header; the next header read is its first entry's. */
  public void setVolume(final Volume volume) throws IOException, ArchiveException {
    close();
    this.volume = volume;
    this.source = volume.open();
    final byte[] mark = new byte[MARK.length];
    if(source.length()<mark.length) throw new ArchiveException(ArchiveException.Type.badArchive);
    source.readFully(mark);
    if(Arrays.equals(Arrays.copyOf(mark, OLD_MARK.length), OLD_MARK)) {
      // In the first format, bytes 4 and 5 give the main header's size, which is also where the
      // first entry header starts, and byte 6 holds the flags.
      nextPos = ByteBuffer.wrap(mark).order(ByteOrder.LITTLE_ENDIAN).getShort(4)&0xffff;
      mainHeader = new MainHeader(true, mark[6]&0xff);
      return;
    }
    if(!Arrays.equals(Arrays.copyOf(mark, 6), Arrays.copyOf(MARK, 6)))
      throw new ArchiveException(ArchiveException.Type.badArchive);
    if(mark[6]!=0) // format 5.0
      throw new ArchiveException(ArchiveException.Type.unsupportedFormat);
    // The main header follows the 7-byte mark; with a 13-byte main header, the first entry header
    // is read at 7 + 13 = 20.
    final byte[] h = readBlock(MARK.length);
    if((h[2]&0xff)!=MAIN_BLOCK) throw new ArchiveException(ArchiveException.Type.badArchive);
    mainHeader = new MainHeader(false, ByteBuffer.wrap(h).order(ByteOrder.LITTLE_ENDIAN).getShort(3)&0xffff);
    if((mainHeader.flags&MainHeader.ENCRYPTED_HEADERS)!=0)
      throw new ArchiveException(ArchiveException.Type.unsupportedFormat);
    nextPos = MARK.length + h.length;
  }

  /** Reads on to the next entry's header of the current volume; null past the last one. */
  public FileHeader nextFileHeader() throws IOException, ArchiveException {
    while(nextPos<source.length()) {
      final long pos = nextPos;
      final FileHeader h;
      if(mainHeader.oldFormat) {
        // Old-format entry headers keep their size at offset 10; at least 21 bytes are read even
        // when that size is smaller.
        final int size = ByteBuffer.wrap(read(pos, 21)).order(ByteOrder.LITTLE_ENDIAN).getShort(10)&0xffff;
        h = FileHeader.readOld(volume, pos, read(pos, Math.max(size, 21)));
      } else {
        final byte[] b = readBlock(pos);
        final int type = b[2]&0xff;
        // An end block stops the listing, and so does reaching the end of the file.
        if(type==END_BLOCK) return null;
        if(type!=FILE_BLOCK) {
          final ByteBuffer bb = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
          // Other block types are skipped: a 20-byte block at 500 with LONG_BLOCK set and 100 data
          // bytes puts the next header at 620.
          nextPos = pos + b.length + ((bb.getShort(3)&LONG_BLOCK)!=0 ? bb.getInt(7)&0xffffffffL : 0);
          continue;
        }
        h = FileHeader.read(volume, pos, b);
      }
      nextPos = pos + h.headerSize + h.packedSize;
      return h;
    }
    return null;
  }

  /** Writes the entry's bytes to out and checks them against the entry's checksum. */
  public void extract(final FileHeader entry, final OutputStream out) throws IOException, ArchiveException {
    // A directory has no data, so nothing is written and no checksum is checked.
    if(entry.isDirectory()) return;
    if(entry.isEncrypted() || entry.isSolid())
      throw new ArchiveException(ArchiveException.Type.unsupportedFormat);
    if(volume!=entry.volume) setVolume(entry.volume);
    final ChunkReader reader = new ChunkReader(this);
    reader.output = out;
    // The first format's 16-bit checksum starts from 0, while the CRC-32 starts from -1 and is
    // kept uninverted, as Crc.crc32 expects.
    reader.crc = mainHeader.oldFormat ? 0 : -1;
    reader.startEntry(entry);
    if(entry.method==FileHeader.METHOD_STORE) {
      final byte[] buffer = new byte[0x10000];
      int n;
      while((n = reader.readData(buffer, 0, buffer.length))>0) {
        reader.writeOutput(buffer, 0, n);
      }
    } else if(entry.version==20 || entry.version==26) {
      new LzUnpacker(reader).unpack(entry.unpackedSize);
    } else {
      throw new ArchiveException(ArchiveException.Type.unsupportedFormat);
    }
    // the last part's header holds the whole entry's checksum
    final FileHeader last = reader.entry;
    // If the last part still continues, extraction stopped before the entry's final volume was
    // read.
    if(last.continuesInNextVolume())
      throw new ArchiveException(ArchiveException.Type.incomplete);
    // The first format compares only the low 16 bits; the later formats store the complement of
    // the CRC-32.
    final boolean same = mainHeader.oldFormat
        ? (reader.crc&0xffff)==(last.fileCrc&0xffff)
        : ~(int) reader.crc==last.fileCrc;
    if(!same) throw new ArchiveException(ArchiveException.Type.crcError);
  }

  private byte[] read(final long pos, final int size) throws IOException {
    final byte[] b = new byte[size];
    source.seek(pos);
    source.readFully(b);
    return b;
  }

  /** Reads a whole block header, checking the checksum of the main and file headers. */
  private byte[] readBlock(final long pos) throws IOException, ArchiveException {
    // Each block starts with 7 bytes: the checksum, the type, the flags and the header size at
    // offset 5, so a size under 7 is invalid.
    final int size = ByteBuffer.wrap(read(pos, 7)).order(ByteOrder.LITTLE_ENDIAN).getShort(5)&0xffff;
    if(size<7) throw new ArchiveException(ArchiveException.Type.badArchive);
    final byte[] h = read(pos, size);
    final int type = h[2]&0xff;
    final int crc = ByteBuffer.wrap(h).order(ByteOrder.LITTLE_ENDIAN).getShort(0)&0xffff;
    // The checked value is the low 16 bits of the complemented CRC-32 over the header from byte 2;
    // other block types are not checked.
    if((type==MAIN_BLOCK || type==FILE_BLOCK) && (~Crc.crc32(-1, h, 2, size-2)&0xffff)!=crc)
      throw new ArchiveException(ArchiveException.Type.crcError);
    return h;
  }

  @Override
  public void close() throws IOException {
    if(source!=null) {
      source.close();
      // Clearing the field makes a repeated close do nothing, which lets setVolume close first
      // every time.
      source = null;
    }
  }
}
