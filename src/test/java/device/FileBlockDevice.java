/*
 * Acts as a BlockDevice backed by an image file opened for reading and writing: offsets count
 * blocks, and the block size is fixed when the device is built. Both transfers call start to check
 * the buffer length and get a byte position, then loop on the FileChannel until the buffer is used
 * up. close releases the channel, and the device cannot be used after that.
 */
package device;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

/**
 * A raw block device over an image file, as a disk driver gives one: offsets count blocks, and a
 * transfer that is not a whole number of blocks is refused.
 */
public class FileBlockDevice implements BlockDevice {

    private final FileChannel channel;
    private final int blockSize;

    public FileBlockDevice(Path image, int blockSize) throws IOException {
        this.channel = FileChannel.open(image, StandardOpenOption.READ, StandardOpenOption.WRITE);
        this.blockSize = blockSize;
    }

    /**
     * Turns a block number into a byte position; for example, with 512-byte blocks, block 3 starts
     * at byte 1536. A buffer with 1000 bytes remaining fails the check, since 1000 is not a
     * multiple of 512.
     */
    private long start(long block, ByteBuffer buffer) {
        if (buffer.remaining() % blockSize != 0) {
            throw new IllegalArgumentException(buffer.remaining() + " bytes is not a whole number of blocks");
        }
        return block * blockSize;
    }

    @Override
    public void read(long offset, ByteBuffer destination) throws IOException {
        long position = start(offset, destination);
        // A positional channel read may return fewer bytes than asked, so this loops and moves the
        // position on by each count.
        while (destination.hasRemaining()) {
            int read = channel.read(destination, position);
            // A negative count means the image ended before the buffer was filled, which is
            // reported as EOFException instead of a short read.
            if (read < 0) {
                throw new EOFException();
            }
            position += read;
        }
    }

    @Override
    public void write(long offset, ByteBuffer source) throws IOException {
        long position = start(offset, source);
        while (source.hasRemaining()) {
            // Writes can also be partial, so the loop runs until the source is drained; writing
            // past the end makes the image file longer.
            position += channel.write(source, position);
        }
    }

    @Override
    public int getBlockSize() {
        return blockSize;
    }

    public void close() throws IOException {
        channel.close();
    }
}
