/*
 * Streams one byte range of a RandomAccessFile; it keeps its own position and seeks to it before
 * each read, so other seeks on the shared file between reads don't change what it returns.
 */
package stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/** Reads the bytes [start, end) of a file that others may seek meanwhile. */
public class RangeInputStream extends InputStream {
  private final RandomAccessFile source;
  private final long end;
  private long pos;

  public RangeInputStream(final RandomAccessFile source, final long start, final long end) {
    this.source = source;
    this.pos = start;
    this.end = end;
  }

  @Override
  public int read() throws IOException {
    final byte[] one = new byte[1];
    final int n = read(one, 0, 1);
    return n<=0 ? -1 : one[0]&0xff;
  }

  @Override
  public int read(final byte[] b, final int o, final int l) throws IOException {
    if(l==0) return 0;
    if(pos>=end) return -1;
    source.seek(pos);
    // The count is capped at the bytes left, which also fits it in an int; e.g. pos 90, end 100, l
    // 50 reads at most 10.
    final int n = source.read(b, o, (int) Math.min(l, end-pos));
    if(n>0) pos += n;
    return n;
  }
}
