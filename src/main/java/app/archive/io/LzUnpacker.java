/*
 * Decodes one entry's compressed stream into a circular window, which is flushed to the output as
 * it fills. It decodes one main-table symbol at a time until the declared size has been written.
 * The tables are read again whenever the stream asks for new ones. The multimedia mode is refused
 * as soon as a block header turns it on.
 */
package app.archive.io;

import java.io.IOException;

import error.ArchiveException;
import ftp.stats.ListCounters;

/**
 * Unpacks one entry packed with the 2.0 LZ/Huffman coding: literals, matches with a coded length
 * and distance, repeats of the last four distances, short matches, and new tables mid-stream.
 * The multimedia (audio) blocks of that coding are refused.
 */
public class LzUnpacker extends LzHuffmanDecoder {
  private static final int SYMBOL_REPEAT_LAST = 256;
  private static final int SYMBOL_SHORT_MATCH = 261;
  private static final int SYMBOL_NEW_TABLES = 269;
  private static final int SYMBOL_MATCH = 270;

  public LzUnpacker(final ChunkReader reader) {
    this.reader = reader;
    // a block header of the multimedia mode fills these before the mode is refused
    for(int i=0; i<literalTables.length; i++) {
      literalTables[i] = new ListCounters();
      literalTables[i].forCounts = new int[257];
    }
  }

  /**
   * size is the unpacked length. Each literal counts down bytesToWrite, and the final flush writes
   * whatever is left in the window.
   */
  public void unpack(final long size) throws IOException, ArchiveException {
    bytesToWrite = size;
    if(!fillBuffer() || !readBlockHeader()) return;
    while(bytesToWrite>0) {
      windowPos &= WINDOW_MASK;
      // At least 30 input bytes are kept buffered before a symbol is decoded; the loop stops when
      // no more can be read.
      if(inPos>inEnd-30 && !fillBuffer()) break;
      // The window is flushed when windowPos comes within 270 bytes of the first unflushed byte,
      // so the next match cannot overwrite data that has not been written yet.
      if(((writePos-windowPos)&WINDOW_MASK)<270 && writePos!=windowPos) flush(size);
      if(extendedMode!=0) throw new ArchiveException(ArchiveException.Type.unsupportedFormat);

      int num = decodeSymbol(mainTable);
      if(num<SYMBOL_REPEAT_LAST) {
        window[windowPos++] = (byte) num;
        bytesToWrite--;
      } else if(num>=SYMBOL_MATCH) {
        num -= SYMBOL_MATCH;
        // Matches at long distances get longer: a distance of 0x2000 adds 1 to the length and one
        // of 0x40000 adds 2.
        int length = LENGTH_BASE[num] + 3 + takeBits(LENGTH_EXTRA_BITS[num]);
        final int d = decodeSymbol(distanceTable);
        final int distance = DISTANCE_BASE[d] + 1 + takeBits(DISTANCE_EXTRA_BITS[d]);
        if(distance>=0x2000) {
          length++;
          if(distance>=0x40000) length++;
        }
        copyMatch(length, distance);
      } else if(num==SYMBOL_NEW_TABLES) {
        if(!readBlockHeader()) break;
      } else if(num==SYMBOL_REPEAT_LAST) {
        copyMatch(lastLength, lastDist);
      } else if(num<SYMBOL_SHORT_MATCH) {
        // Symbols 257 to 260 reuse one of the last four distances. For example, 257 with
        // oldDistPtr 2 takes oldDist[1].
        final int distance = oldDist[(oldDistPtr-(num-SYMBOL_REPEAT_LAST))&3];
        final int l = decodeSymbol(shortDistanceTable);
        int length = LENGTH_BASE[l] + 2 + takeBits(LENGTH_EXTRA_BITS[l]);
        // A distance of 0x101 adds 1 to the length, 0x2000 adds 2 and 0x40000 adds 3.
        if(distance>=0x101) {
          length++;
          if(distance>=0x2000) {
            length++;
            if(distance>=0x40000) length++;
          }
        }
        copyMatch(length, distance);
      } else {
        num -= SYMBOL_SHORT_MATCH;
        // Symbols 261 to 268 copy 2 bytes from a small distance coded with their own extra bits.
        copyMatch(2, SHORT_DISTANCE_BASE[num] + 1 + takeBits(SHORT_DISTANCE_BITS[num]));
      }
    }
    flush(size);
  }

  private int takeBits(final int n) {
    // The top n bits of the 16-bit peek are taken and consumed; n of zero reads nothing and
    // consumes nothing.
    if(n==0) return 0;
    final int v = peekBits()>>>(16-n);
    skipBits(n);
    return v;
  }
}
