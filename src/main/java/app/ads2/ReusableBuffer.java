/*
 * reset readies the holder for reuse by clearing the flags and the buffer's position and limit,
 * but it keeps the timestamp and the crypto data.
 */
package app.ads2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * An input buffer holding sample data, a timestamp, flags and the sample's crypto data.
 */
public final class ReusableBuffer {

    public final CryptoData helper;
    public ByteBuffer buffer;
    public long timestamp;
    public int flags;

    public ReusableBuffer(int paddingSize) {
        helper = new CryptoData();
    }

    public final void reset() {
        flags = 0;
        if (buffer != null) {
            ((Buffer) buffer).clear();
        }
    }

    public final boolean hasFlag(int flag) {
        // True only when every bit of flag is set: with flags at 5, hasFlag(4) is true but
        // hasFlag(6) is false, because 5 & 6 is 4.
        return (flags & flag) == flag;
    }
    public final boolean isSyncSample() {
        return hasFlag(4);
    }
    public final ByteBuffer requireCapacity(int capacity) {
        int currentCapacity = buffer == null ? 0 : buffer.capacity();
        throw new IllegalStateException("Buffer too small (" + currentCapacity + " < "
                + capacity + ")");
    }

}
