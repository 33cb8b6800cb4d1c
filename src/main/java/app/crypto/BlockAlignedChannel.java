/*
 * Maps byte-offset reads and writes onto a BlockDevice that works in whole blocks. A byte offset
 * is divided by blockSize and baseOffset is added to get a block index. A leading partial block is
 * handled by read-modify-write for writes and read-and-slice for reads. The rest moves as whole
 * blocks, padded up to a multiple of blockSize when needed. The public fields must be set before
 * use, and blockSize must be nonzero. Both methods call array(), so buffers need an accessible
 * backing array.
 */
package app.crypto;

import device.BlockDevice;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BlockAlignedChannel implements BlockDevice {

    public BlockDevice delegate;
    public BlockParams parameters;
    public int blockSize;
    public int baseOffset;

    @Override
    public void write(long offset, ByteBuffer source) throws IOException {
        // Example: blockSize 512, baseOffset 10, offset 1300 gives block 2+10=12, starting 276
        // bytes into it.
        long blockOffset = offset / blockSize + baseOffset;

        if(offset % blockSize != 0){
            ByteBuffer localBuffer = ByteBuffer.allocate(blockSize);
            // The whole block is read first, so the bytes before offset are written back
            // unchanged.
            delegate.read(blockOffset, localBuffer);
            ((Buffer) localBuffer).clear();
            ((Buffer) localBuffer).position((int) (offset % blockSize));
            // Continuing the example: at most 512-276=236 bytes fit in this block.
            int length = Math.min(localBuffer.remaining(), source.remaining());
            localBuffer.put(source.array(), source.position(), length);
            ((Buffer) source).position(source.position() + length);

            ((Buffer) localBuffer).clear();
            delegate.write(blockOffset, localBuffer);
            // After the partial block, the remaining bytes start on a block boundary.
            blockOffset++;
        }

        if(source.remaining() > 0){
            ByteBuffer buffer = source;
            if(source.remaining() % blockSize != 0){
                // Rounds up to whole blocks: 700 remaining with blockSize 512 gives
                // 512-188+700=1024, which is two blocks.
                int sizeAligned = blockSize - source.remaining() % blockSize + source.remaining();
                buffer = ByteBuffer.allocate(sizeAligned);
                ((Buffer) buffer).limit(sizeAligned);
                // The last block is read first, so the bytes after the range stay.
                delegate.read(blockOffset + sizeAligned / blockSize - 1, ByteBuffer.wrap(buffer.array(), sizeAligned - blockSize, blockSize));
                // Copied after the last block is read, so the source bytes overwrite the front of
                // the padded buffer while its tail keeps the device's existing bytes.
                System.arraycopy(source.array(), source.position(), buffer.array(), 0, source.remaining());
            }
            delegate.write(blockOffset, buffer);
        }
    }

    @Override
    public void read(long offset, ByteBuffer destination) throws IOException {
        long blockOffset = offset / blockSize + baseOffset;

        if(offset % blockSize != 0){
            ByteBuffer localBuffer = ByteBuffer.allocate(blockSize);
            delegate.read(blockOffset, localBuffer);
            ((Buffer) localBuffer).clear();
            ((Buffer) localBuffer).position((int) (offset % blockSize));
            // Limiting localBuffer to position+length makes put copy exactly length bytes and
            // advance destination by that much.
            int length = Math.min(destination.remaining(), localBuffer.remaining());
            ((Buffer) localBuffer).limit(localBuffer.position() + length);
            destination.put(localBuffer);
            blockOffset++;
        }

        if(destination.remaining() > 0){
            ByteBuffer buffer = destination;
            if(destination.remaining() % blockSize != 0){
                int sizeAligned = blockSize - destination.remaining() % blockSize + destination.remaining();
                // A padded temporary buffer: the whole aligned span is read, then only the prefix
                // the destination needs is copied out.
                buffer = ByteBuffer.allocate(sizeAligned);
                ((Buffer) buffer).limit(sizeAligned);
            }
            delegate.read(blockOffset, buffer);
            if(destination.remaining() % blockSize != 0)
                System.arraycopy(buffer.array(), 0, destination.array(), destination.position(), destination.remaining());
        }
    }

    @Override
    public int getBlockSize() {
        // Reports the delegate's block size, not the blockSize field.
        return delegate.getBlockSize();
    }
}
