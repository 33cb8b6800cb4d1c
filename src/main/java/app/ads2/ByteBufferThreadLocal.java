/*
 * Gives each thread its own 32-byte heap buffer, created on that thread's first get.
 */
package app.ads2;

import java.nio.ByteBuffer;

public final class ByteBufferThreadLocal extends ThreadLocal<ByteBuffer> {
    @Override
    public ByteBuffer initialValue() {
        return ByteBuffer.allocate(32);
    }
}
