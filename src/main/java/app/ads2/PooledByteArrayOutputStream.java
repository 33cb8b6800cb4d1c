/*
 * ByteArrayOutputStream whose backing arrays are taken from a ByteArrayPool and given back to it.
 * Each write first grows the buffer through _ensureCapacity, and close or finalization returns the
 * current buffer to the pool.
 */
package app.ads2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    public PooledByteArrayOutputStream(ByteArrayPool byteArrayPool, int i) {
        this.pool = byteArrayPool;
        // The pool is asked for at least 256 bytes, so a requested size of 10 still gets a
        // 256-byte buffer.
        this.buf = byteArrayPool.getBuffer(Math.max(i, 256));
    }

    @Override
    public final void close() throws IOException {
        this.pool.releaseBuffer(this.buf);
        // After close, buf is null, so a later write fails in _ensureCapacity; the stream cannot
        // be reused.
        this.buf = null;
        super.close();
    }

    @Override
    public final void finalize() {
        this.pool.releaseBuffer(this.buf);
    }

    public final void _ensureCapacity(int i) {
        if (this.count + i > this.buf.length) {
            // Growth asks for double the needed size. For example, with count 300 and a 100-byte
            // write, the pool is asked for 800 bytes. The old contents are copied over before the
            // old array goes back to the pool.
            byte[] buffer = this.pool.getBuffer((this.count + i) * 2);
            System.arraycopy(this.buf, 0, buffer, 0, this.count);
            this.pool.releaseBuffer(this.buf);
            this.buf = buffer;
        }
    }

    @Override
    public final synchronized void write(int i) {
        _ensureCapacity(1);
        super.write(i);
    }

    @Override
    public final synchronized void write(byte[] buffer, int offset, int length) {
        _ensureCapacity(length);
        super.write(buffer, offset, length);
    }
}
