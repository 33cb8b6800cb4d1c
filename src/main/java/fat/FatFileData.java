package fat;

import device.BlockDevice;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * The bytes of one cluster chain, read and written at byte offsets. Its length is always a whole
 * number of clusters; the exact size of a file is kept in its directory entry.
 */
public class FatFileData {

    public long[] chain;
    public BlockDevice device;
    public FatTable fatTable;
    public int bytesPerCluster;
    public long dataAreaOffset;

    public FatFileData(final long firstCluster, final BlockDevice device, final FatTable fatTable, final Fat32BootSector bootSector) throws IOException {
        this.device = device;
        this.fatTable = fatTable;
        this.bytesPerCluster = bootSector.getBytesPerCluster();
        this.dataAreaOffset = bootSector.getClusterOffset(bootSector.fatCount);
        this.chain = fatTable.getChain(firstCluster);
    }

    public long getLength() {
        return (long) chain.length * bytesPerCluster;
    }

    /**
     * Grows or shrinks the chain to the fewest clusters that hold newLength bytes.
     */
    public void setLength(final long newLength) throws IOException {
        final int clusters = (int) ((newLength + bytesPerCluster - 1) / bytesPerCluster);
        if (clusters > chain.length) {
            chain = fatTable.alloc(chain, clusters - chain.length);
        } else if (clusters < chain.length) {
            chain = fatTable.free(chain, chain.length - clusters);
        }
    }

    public void read(final long offset, final ByteBuffer destination) throws IOException {
        if (offset + destination.remaining() > getLength()) {
            throw new IOException("read past the end of the cluster chain");
        }
        transfer(offset, destination, false);
    }

    public void write(final long offset, final ByteBuffer source) throws IOException {
        if (offset + source.remaining() > getLength()) {
            setLength(offset + source.remaining());
        }
        transfer(offset, source, true);
    }

    /**
     * Moves the buffer's remaining bytes one cluster piece at a time and advances its position.
     */
    private void transfer(long offset, final ByteBuffer buffer, final boolean write) throws IOException {
        while (buffer.hasRemaining()) {
            final int index = (int) (offset / bytesPerCluster);
            final int inCluster = (int) (offset % bytesPerCluster);
            final int length = Math.min(buffer.remaining(), bytesPerCluster - inCluster);
            final long deviceOffset = dataAreaOffset + (chain[index] - 2) * bytesPerCluster + inCluster;

            final ByteBuffer piece = buffer.duplicate();
            ((Buffer) piece).limit(buffer.position() + length);
            if (write) {
                device.write(deviceOffset, piece);
            } else {
                device.read(deviceOffset, piece);
            }
            ((Buffer) buffer).position(buffer.position() + length);
            offset += length;
        }
    }
}
