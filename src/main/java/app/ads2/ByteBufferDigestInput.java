/*
 * Feeds byte ranges of a fixed ByteBuffer into one or more MessageDigests. The constructor slices
 * the buffer so offsets count from its position at that time, and updateDigest cuts a sub-slice
 * for each range while holding a lock on the shared buffer.
 */
package app.ads2;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ByteBufferDigestInput
implements DigestSource {
    public final ByteBuffer buffer;

    public ByteBufferDigestInput(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer.slice();
    }

    @Override
    public final void updateDigest(MessageDigest[] digests, long l, int n) throws IOException {
        ByteBuffer byteBuffer;
        ByteBuffer byteBuffer2 = this.buffer;
        // The limit is set to l + n before the position is set to l, because the position may not
        // pass the limit; the slice then holds exactly bytes l up to l + n.
        synchronized (byteBuffer2) {
            ((Buffer)this.buffer).limit((int)l + n);
            ((Buffer)this.buffer).position((int)l);
            byteBuffer = this.buffer.slice();
        }
        // Each update consumes the slice up to its limit, so the slice is rewound to position 0
        // before every digest and each digest sees the same bytes.
        for (MessageDigest messageDigest : digests) {
            ((Buffer)byteBuffer).position(0);
            messageDigest.update(byteBuffer);
        }
    }

    @Override
    public final long size() {
        // The slice's capacity equals the bytes that remained in the original buffer when it was
        // constructed.
        return this.buffer.capacity();
    }
}
