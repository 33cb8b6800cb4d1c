/*
 * Exposes a fixed region of a FileChannel, starting at offset and spanning length bytes, as a
 * DigestSource. updateDigest maps a requested slice of that region read-only and feeds the same
 * bytes into each of several message digests.
 */
package app.ads2;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class FileRegionSource implements DigestSource {
    public final FileChannel channel;
    public final long length;
    public final long offset;

    public FileRegionSource(FileChannel fileChannel, long offset, long length) {
        channel = fileChannel;
        this.length = length;
        this.offset = offset;
    }

    @Override
    public final long size() {
        return length;
    }

    @Override
    public final void updateDigest(MessageDigest[] digests, long offset, int length)
            throws IOException {
        // Converts a region-relative offset into a file position, e.g. region offset 100 plus
        // request offset 20 maps from file byte 120.
        long position = this.offset + offset;
        MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, position, length);
        buffer.load();
        // MessageDigest.update consumes the buffer up to its limit, so resetting the position
        // before each digest gives every digest the same length bytes.
        for (MessageDigest digest : digests) {
            ((Buffer) buffer).position(0);
            digest.update(buffer);
        }
    }
}
