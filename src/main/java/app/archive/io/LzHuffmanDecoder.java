/*
 * Decodes LZ-plus-Huffman compressed blocks, using the bit reader and sliding window it inherits.
 * readBlockHeader reads the Huffman code lengths for a block and hands them to buildHuffmanTable,
 * which builds canonical lookup tables. decodeSymbol then uses those tables to turn the next input
 * bits into one symbol. copyMatch copies a back-reference inside a circular window masked by
 * 0x3fffff and records the distance and length for later reuse. The static arrays map length and
 * distance slots to base values and counts of extra bits.
 */
package app.archive.io;

import java.io.IOException;
import java.util.Arrays;

import error.ArchiveException;
import ftp.stats.CommandCounters;
import ftp.stats.DownloadCounters;
import ftp.stats.IntCounters;
import ftp.stats.ListCounters;
import ftp.stats.ServerStats;
import ftp.stats.SessionCounters;
import ftp.stats.TransferCounters;
import ftp.stats.UploadCounters;

public abstract class LzHuffmanDecoder extends UnpackBase {

  /**
   * Slot i gives a base length, and LENGTH_EXTRA_BITS gives the number of extra bits added to it.
   * For example, slot 12 has base 16 and 2 extra bits, which covers 16–19, and slot 13 starts at
   * 20.
   */
  public static final int[] LENGTH_BASE = {
      0, 1, 2, 3, 4, 5, 6, 7,
      8, 10, 12, 14, 16, 20, 24, 28,
      32, 40, 48, 56, 64, 80, 96, 112,
      128, 160, 192, 224
  };

  public static final byte[] LENGTH_EXTRA_BITS = {
      0, 0, 0, 0, 0, 0, 0, 0,
      1, 1, 1, 1, 2, 2, 2, 2,
      3, 3, 3, 3, 4, 4, 4, 4,
      5, 5, 5, 5
  };

  /**
   * DISTANCE_BASE pairs with DISTANCE_EXTRA_BITS in the same way. Slot 10 has base 32 and 4 bits,
   * covering 32–47. From slot 36 on, every slot adds 65536 and takes 16 bits.
   */
  public static final int[] DISTANCE_BASE = {
      0, 1, 2, 3, 4, 6, 8, 12,
      16, 24, 32, 48, 64, 96, 128, 192,
      256, 384, 512, 768, 1024, 1536, 2048, 3072,
      4096, 6144, 8192, 12288, 16384, 24576, 32768, 49152,
      65536, 98304, 131072, 196608, 262144, 327680, 393216, 458752,
      524288, 589824, 655360, 720896, 786432, 851968, 917504, 983040
  };

  public static final int[] DISTANCE_EXTRA_BITS = {
      0, 0, 0, 0, 1, 1, 2, 2,
      3, 3, 4, 4, 5, 5, 6, 6,
      7, 7, 8, 8, 9, 9, 10, 10,
      11, 11, 12, 12, 13, 13, 14, 14,
      15, 15, 16, 16, 16, 16, 16, 16,
      16, 16, 16, 16, 16, 16, 16, 16
  };

  /**
   * The short-distance slots work the same way. Slot 2 has base 8 and 3 bits, covering 8–15.
   */
  public static final int[] SHORT_DISTANCE_BASE = {
      0, 4, 8, 16, 32, 64, 128, 192
  };

  public static final int[] SHORT_DISTANCE_BITS = {
      2, 2, 3, 4, 5, 6, 6, 6
  };


  public ListCounters[] literalTables = new ListCounters[4];
  public ServerStats[] serverStats = new ServerStats[4];
  public TransferCounters  mainTable         = new TransferCounters();
  public SessionCounters   distanceTable     = new SessionCounters();
  public UploadCounters    auxTable          = new UploadCounters();
  public DownloadCounters  shortDistanceTable= new DownloadCounters();
  public CommandCounters   codeTable         = new CommandCounters();
  public int tableCount;
  public int pending;
  /**
   * The previous block's code lengths, 1540 entries, are kept here. New lengths are coded as
   * deltas against them.
   */
  public byte[] codeLengths = new byte[256 * 4 + 512 + 4];
  public int extendedMode;
  public int currentTable;

  public void copyMatch(int len, int distance) {
    // Distances go into a four-entry ring, because the index is masked with 3.
    oldDist[oldDistPtr++ & 3] = distance;
    lastDist = distance;
    lastLength = len;

    bytesToWrite -= len;
    int m = this.windowPos;
    // After this line, distance holds the window index of the first source byte.
    distance = m - distance;
    // close to the end of the window: copy byte by byte with wrap-around
    if(distance<0 || distance>=4194004 || m>=4194004) {
      for(int l=len; l>0; l--) {
        this.window[this.windowPos] = this.window[distance&0x3fffff];
        this.windowPos = (this.windowPos+1)&0x3fffff;
        distance++;
      }
    } else {
      // Copying byte by byte lets overlapping matches repeat their pattern. The first two copies
      // assume len is at least 2, and the loop copies the remaining len-2 bytes; for len=5 that is
      // 2 plus 3.
      this.window[this.windowPos++] = this.window[distance++];
      this.window[this.windowPos++] = this.window[distance++];

      for(int l=len; l>2; l--) {
        this.window[this.windowPos++] = this.window[distance++];
      }
    }
  }

  public boolean readBlockHeader() throws IOException, ArchiveException {
    // Read the block header
    final byte[] bt = new byte[19];
    final byte[] sb = new byte[256 * 4 + 512 + 4];

    // At least 25 bytes must be buffered before parsing. The method returns false only when a
    // refill fails.
    if(inPos>inEnd-20-5
                && !fillBuffer())   return false;

    // Get this block attributes

    int w=peekBits();

    // the top bit selects the multi-table mode
    extendedMode = w&0x8000;

    if((w&0x4000)==0) {
      // zero means non cumulative table.
      // clear existing tables.
      Arrays.fill(codeLengths, (byte)0);
    }

    skipBits(2);

    // number of tables
    int branches;
    if(extendedMode!=0) {
      // Bits 12–13 give the table count minus one. For example, w=0xB000 gives (0xB>>>0)&3=3, so 4
      // tables of 257 lengths each.
      tableCount = ((w>>>12)&0x3)+1;
      if(currentTable>=tableCount) currentTable=0;
      skipBits(2);

      branches=257*tableCount;

    } else {
      // Single mode reads 374 lengths: 298 for the main table, 48 for distances and 28 for short
      // distances.
      branches=298+48+28;
    }

    // Get the bit lengths of the code-length table
    for(int i=0; i<19; i++) {
      // The code-length code has 19 symbols, and each length is the top 4 bits of the peeked word.
      bt[i] = (byte)(peekBits()>>>12);
      skipBits(4);
    }
    buildHuffmanTable(bt, 0, codeTable, 19);

    int i=0;
    while(i<branches) {
      if(inPos>inEnd-5 && !fillBuffer())
        return false;

      int code = decodeSymbol(codeTable);
      if(code<16) {
        // Each length is a delta added modulo 16 to the previous one. For example, an old length
        // of 14 plus code 5 gives 19&0xf=3.
        sb[i] = (byte)((code+codeLengths[i])&0xf);
        i++;
      } else {
        int t=code;
        int c;
        // Code 16 repeats the previous length 3–6 times. Code 17 writes 3–10 zeros, and code 18
        // writes 11–138 zeros.
        if(t==16) {
          c=3 + (peekBits()>>>14);
          skipBits(2);
        } else if(t==17) {
          c=3 + (peekBits()>>>13);
          skipBits(3);
        } else {
          c=11 + (peekBits()>>>9);
          skipBits(7);
        }
        while(c-->0 && i<branches) {
          sb[i] = (t==16)? sb[i-1]: 0;
          i++;
        }
      }
    }
    if(inPos>inEnd)
      return true; // end of slice

    if(extendedMode!=0) {
      for(int t=0; t<tableCount; t++) {
        // Table t takes its 257 lengths starting at offset t*257.
        buildHuffmanTable(sb, t*257, literalTables[t], 257);
      }
    } else {
      buildHuffmanTable(sb, 0,            mainTable,         298);
      buildHuffmanTable(sb, 298,          distanceTable,      48);
      buildHuffmanTable(sb, 298+48,    shortDistanceTable,    28);
    }

    // These lengths are saved as the base for the next block's delta coding.
    for(i=0; i<codeLengths.length; i++) {
      codeLengths[i] = sb[i];
    }
    return true;
  }

  /**
   * Finds a code's bit length w by binary search over each length's upper limit, then indexes the
   * symbol array. Using the table built from lengths {1,2,2}, n=0xC000 gives w=2 and index
   * 1+((0xC000-32768)>>>14)=2, so the result is symbol 2.
   */
  public int decodeSymbol(IntCounters t) {
    int w;
    final long n = peekBits()&0xfffe;
    if(n<t.doCounts[ 8]) { if(n<t.doCounts[ 4]) { if(n<t.doCounts[ 2]) { if(n<t.doCounts[ 1]) w= 1; else w= 2; } else { if(n<t.doCounts[ 3]) w= 3; else w= 4; } } else { if(n<t.doCounts[ 6]) { if(n<t.doCounts[ 5]) w= 5; else w= 6; } else { if(n<t.doCounts[ 7]) w= 7; else w= 8; } } } else { if(n<t.doCounts[12]) { if(n<t.doCounts[10]) { if(n<t.doCounts[ 9]) w= 9; else w=10; } else { if(n<t.doCounts[11]) w=11; else w=12; } } else { if(n<t.doCounts[14]) { if(n<t.doCounts[13]) w=13; else w=14; } else w=15; } }
    skipBits(w);
    w = t.ifCounts[w] + ((int)(n-t.doCounts[w-1])>>>(16-w));
    // An index past the number of symbols falls back to entry 0.
    if(w>=t.newCount) w=0;
    return t.forCounts[w];
  }

  /**
   * Builds a canonical Huffman table with three parts. doCounts[i] is the 16-bit left-aligned
   * limit for codes of length i, ifCounts[i] is the first symbol slot for that length, and
   * forCounts lists the symbols in code order. With lengths {1,2,2}, doCounts[1]=32768 and the
   * higher limits are capped at 65535, while ifCounts[1]=0 and ifCounts[2]=1.
   */
  public void buildHuffmanTable(final byte[] bitLengths, final int offset, final IntCounters t, final int nn) {
    int[] count   = new int[16];
    int[] work    = new int[16];
    Arrays.fill(count, 0);
    Arrays.fill(t.forCounts, 0);

    for(int i=0; i<nn; i++) {
      count[bitLengths[offset+i] & 0x0f]++;
    }
    // Make table out of Huffman codes
    count[0]  = 0;
    work[0]   = 0;
    t.ifCounts[0] = 0; // sym offsets
    t.doCounts[0]   = 0; // first codes
    long u=0; // last code
    for(int i=1; i<16; i++) {
      u += count[i];
      u = u << 1;
      long r = (u);
      r = r << (15-i);
      if(r>65535) r = 65535;
      t.doCounts[i] = (int)r;
      t.ifCounts[i] = t.ifCounts[i-1] + count[i-1];
      work[i]  = t.ifCounts[i];
    }
    // allocate and make sym
    for(int i=0; i<nn; i++) {
      final int b=offset + i;
      if(bitLengths[b]!=0)
        t.forCounts[work[bitLengths[b] & 0x0f]++] = i;
    }
    t.newCount=nn;
  }

}
