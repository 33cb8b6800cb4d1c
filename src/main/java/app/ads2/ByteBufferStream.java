package app.ads2;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Reads from a duplicate of a {@link ByteBuffer}.
 */
public final class ByteBufferStream
    implements Closeable
{
    public final ByteBuffer buffer;

    public ByteBufferStream(ByteBuffer buf)
    {
        this.buffer = buf.duplicate();
    }

    @Override
    public final void close() throws IOException
    {
    }

    /** Copies as many bytes as fit into {@code dst}; returns -1 when nothing is left. */
    public final int read(ByteBuffer dst) throws IOException
    {
        if (buffer.remaining() == 0 && dst.remaining() > 0) {
            return -1;
        }


        int len = Math.min(dst.remaining(), buffer.remaining());

        byte[] data = new byte[len];
        buffer.get(data);
        dst.put(data);

        return len;
    }

    /** Seeks to the argument read position. */
    public final void seek(long offset) throws IOException
    {
        buffer.position((int) offset);
    }

    /** Creates a new slice with the given range. */
    public final ByteBuffer slice(long offset, long size) throws IOException
    {
        int osize = buffer.position();

        buffer.position((int) offset);
        ByteBuffer s = buffer.slice();
        s.limit((int) size);
        buffer.position(osize);

        return s;
    }

    /** Returns the current read position. */
    public final long position2() throws IOException
    {
        return buffer.position();
    }
}
