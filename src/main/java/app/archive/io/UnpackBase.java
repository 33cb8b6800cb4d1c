package app.archive.io;

import java.io.IOException;
import java.util.Arrays;

import error.ArchiveException;

/**
 * The state that an LZ unpacker keeps: the sliding window with its write position, the last
 * distances and length, and the packed bytes read through a ChunkReader, taken bit by bit.
 */
public abstract class UnpackBase {
  public static final int WINDOW_SIZE = 0x400000;
  public static final int WINDOW_MASK = WINDOW_SIZE-1;
  private static final int BUFFER_SIZE = 0x8000;
  /** Zeros after the data read, so that a peek past its end reads nothing stale. */
  private static final int BUFFER_SLACK = 64;

  public ChunkReader reader;
  public byte[] window = new byte[WINDOW_SIZE];
  public int windowPos;
  /** Where the window's bytes not yet written out start. */
  public int writePos;
  public int[] oldDist = new int[4];
  public int oldDistPtr;
  public int lastDist;
  public int lastLength;
  public long bytesToWrite;
  public byte[] inBuf = new byte[BUFFER_SIZE + BUFFER_SLACK];
  public int inPos;
  public int inBit;
  public int inEnd;

  /**
   * Moves the bytes not yet read to the buffer's start and reads more after them.
   * @return false once reading went past the end of the data, or the reader stopped.
   */
  public boolean fillBuffer() throws IOException, ArchiveException {
    final int left = inEnd-inPos;
    if(left<0) return false;
    System.arraycopy(inBuf, inPos, inBuf, 0, left);
    inPos = 0;
    inEnd = left;
    final int n = reader.readData(inBuf, left, BUFFER_SIZE-left);
    if(n>0) inEnd += n;
    Arrays.fill(inBuf, inEnd, inEnd + BUFFER_SLACK, (byte) 0);
    return n!=-1;
  }

  /** The next 16 bits, not taken. */
  public int peekBits() {
    final int v = (inBuf[inPos]&0xff)<<16 | (inBuf[inPos+1]&0xff)<<8 | (inBuf[inPos+2]&0xff);
    return (v>>>(8-inBit))&0xffff;
  }

  public void skipBits(int n) {
    n += inBit;
    inPos += n>>3;
    inBit = n&7;
  }

  /** Writes out the window's bytes from writePos to windowPos, no more than the entry's size. */
  public void flush(final long size) throws IOException {
    final int end = windowPos&WINDOW_MASK;
    if(end<writePos) {
      write(writePos, WINDOW_SIZE-writePos, size);
      writePos = 0;
    }
    write(writePos, end-writePos, size);
    writePos = end;
  }

  private void write(final int from, final int length, final long size) throws IOException {
    final int n = (int) Math.min(length, size-reader.bytesWritten);
    if(n>0) reader.writeOutput(window, from, n);
  }
}
