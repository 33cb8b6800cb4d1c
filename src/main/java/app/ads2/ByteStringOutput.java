/*
 * Collects written bytes in a chain of blocks and joins them into one ByteString on demand. Writes
 * fill the current buffer. When it runs out, flushBuffer moves it to completedBlocks and allocates
 * a larger one. toByteString moves the filled part of the current buffer in before concatenating.
 * The write methods and toByteString are synchronized, and toString reads the size under the same
 * lock.
 */
package app.ads2;

import java.io.OutputStream;
import java.util.ArrayList;

public final class ByteStringOutput extends OutputStream {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public final int blockSize;
    public final ArrayList<ByteString> completedBlocks;
    /**
     * flushedSize counts bytes already moved into completedBlocks, so flushedSize + count is the
     * total written so far.
     */
    public int flushedSize;
    public byte[] buffer;
    public int count;

    public ByteStringOutput(int size) {
        super();
        // Buffers start at 128 bytes and are never allocated smaller than that.
        this.blockSize = 128;
        this.completedBlocks = new ArrayList<>();
        this.buffer = new byte[128];
    }

    public final synchronized ByteString toByteString() {
        int length = this.buffer.length;
        // A full buffer is handed over without copying and replaced with the empty array, so the
        // next write finds count equal to the zero length and calls flushBuffer at once.
        if(this.count >= length) {
            this.completedBlocks.add(new ByteStringBase(this.buffer));
            this.buffer = ByteStringOutput.EMPTY_BYTES;
        }
        else {
            // A partly filled buffer is copied down to count bytes so the block holds no unused
            // tail; the same buffer is then reused from index 0.
            if(this.count > 0) {
                byte[] bytes = new byte[this.count];
                System.arraycopy(this.buffer, 0, bytes, 0, Math.min(length, bytes.length));
                this.completedBlocks.add(new ByteStringBase(bytes));
            }
        }

        this.flushedSize += this.count;
        this.count = 0;
        return ByteString.concatenate(this.completedBlocks);
    }

    public final void flushBuffer(int minSize) {
        this.completedBlocks.add(new ByteStringBase(this.buffer));
        this.flushedSize += this.buffer.length;
        // Example: after 300 flushed bytes, a flush needing 1 byte gets max(128, max(1, 150)) =
        // 150 bytes, so growth tracks half the data written so far.
        this.buffer = new byte[Math.max(this.blockSize, Math.max(minSize, this.flushedSize >>> 1))];
        this.count = 0;
    }

    @Override
    public final String toString() {
        Object[] args = new Object[2];
        args[0] = Integer.toHexString(System.identityHashCode(this));
        synchronized(this) {
            args[1] = this.flushedSize + this.count;
        }

        return String.format("<ByteString.Output@%s size=%d>", args);
    }

    @Override
    public final synchronized void write(int b) {
        if(this.count == this.buffer.length) {
            this.flushBuffer(1);
        }

        byte[] current = this.buffer;
        int position = this.count;
        this.count = position + 1;
        current[position] = ((byte)b);
    }

    @Override
    public final synchronized void write(byte[] bytes, int offset, int length) {
        int remaining = this.buffer.length - this.count;
        if(length <= remaining) {
            System.arraycopy(bytes, offset, this.buffer, this.count, length);
            this.count += length;
        }
        else {
            System.arraycopy(bytes, offset, this.buffer, this.count, remaining);
            offset += remaining;
            length -= remaining;
            // Example: with 10 bytes free and 50 to write, 10 fill the buffer, flushBuffer(40)
            // makes a buffer of at least 128 bytes, and the other 40 start at index 0; minSize is
            // at least the remainder, so one flush always fits it.
            this.flushBuffer(length);
            System.arraycopy(bytes, offset, this.buffer, 0, length);
            this.count = length;
        }
    }
}
