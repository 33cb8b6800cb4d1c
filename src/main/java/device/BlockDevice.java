package device;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A device read and written at an offset. A raw device counts the offset in blocks and moves whole
 * blocks only; an adapter such as app.crypto.BlockAlignedChannel counts it in bytes over one.
 * A transfer fills or drains the buffer from its position to its limit.
 */
public interface BlockDevice {

    void read(long offset, ByteBuffer destination) throws IOException;

    void write(long offset, ByteBuffer source) throws IOException;

    int getBlockSize();
}
