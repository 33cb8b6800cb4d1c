package fat;

import device.BlockDevice;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * The file allocation table of a FAT32 volume: 28-bit little-endian links between clusters, kept
 * on disk only. Writes go to every copy when the table is mirrored, else to the active one. The
 * FS info sector's free count and next-free hint are kept up to date when they are known.
 */
public class FatTable {

    private static final int FREE = 0;
    private static final int END_OF_CHAIN = 0x0FFFFFFF;
    private static final int FSINFO_SIGNATURE = 0x41615252;
    private static final long UNKNOWN = 0xFFFFFFFFL;

    public BlockDevice device;
    public Fat32BootSector bootSector;
    public long lastCluster;
    public long fsInfoOffset;
    public long freeCount = UNKNOWN;
    public long nextFree = UNKNOWN;

    public FatTable(BlockDevice device, Fat32BootSector bootSector) throws IOException {
        this.device = device;
        this.bootSector = bootSector;

        // Data clusters are numbered from 2; getClusterOffset(fatCount) is where the data starts.
        final long dataSectors = bootSector.totalSectors
                - bootSector.getClusterOffset(bootSector.fatCount) / bootSector.bytesPerSector;
        lastCluster = dataSectors / bootSector.sectorsPerCluster + 1;

        fsInfoOffset = (long) bootSector.fsInfoStartSector * bootSector.bytesPerSector;
        final ByteBuffer fsInfo = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
        device.read(fsInfoOffset, fsInfo);
        if (fsInfo.getInt(0) == FSINFO_SIGNATURE) {
            freeCount = fsInfo.getInt(488) & 0xFFFFFFFFL;
            nextFree = fsInfo.getInt(492) & 0xFFFFFFFFL;
        } else {
            fsInfoOffset = -1;
        }
    }

    private long entryOffset(final int fat, final long cluster) {
        return bootSector.getClusterOffset(fat) + cluster * 4;
    }

    public long getEntry(final long cluster) throws IOException {
        final ByteBuffer buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        device.read(entryOffset(bootSector.fatMirrored ? 0 : bootSector.validFat, cluster), buffer);
        return buffer.getInt(0) & 0x0FFFFFFFL;
    }

    public void setEntry(final long cluster, final long value) throws IOException {
        final byte[] bytes = new byte[4];
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).putInt(0, (int) value);
        for (int fat = 0; fat < bootSector.fatCount; fat++) {
            if (bootSector.fatMirrored || fat == bootSector.validFat) {
                device.write(entryOffset(fat, cluster), ByteBuffer.wrap(bytes));
            }
        }
    }

    /**
     * The clusters of the chain that starts at startCluster, in order; none for cluster 0.
     */
    public long[] getChain(final long startCluster) throws IOException {
        long[] chain = new long[0];
        long cluster = startCluster;
        while (cluster != 0 && cluster < 0x0FFFFFF8L) {
            if (cluster < 2 || cluster > lastCluster || chain.length > lastCluster) {
                throw new IOException("broken cluster chain at " + cluster);
            }
            chain = Arrays.copyOf(chain, chain.length + 1);
            chain[chain.length - 1] = cluster;
            cluster = getEntry(cluster);
        }
        return chain;
    }

    /**
     * Appends count free clusters to the chain and returns the longer chain.
     */
    public long[] alloc(final long[] chain, final int count) throws IOException {
        final long[] result = Arrays.copyOf(chain, chain.length + count);
        long cluster = nextFree >= 2 && nextFree <= lastCluster ? nextFree : 2;
        for (int i = chain.length, tried = 0; i < result.length; cluster++, tried++) {
            if (tried >= lastCluster - 1) {
                throw new IOException("no free cluster left");
            }
            if (cluster > lastCluster) {
                cluster = 2;
            }
            if (getEntry(cluster) == FREE) {
                result[i++] = cluster;
            }
        }

        // The new clusters are linked and ended first, and only then hung on the old chain.
        for (int i = result.length - 1; i >= chain.length; i--) {
            setEntry(result[i], i == result.length - 1 ? END_OF_CHAIN : result[i + 1]);
        }
        if (chain.length > 0) {
            setEntry(chain[chain.length - 1], result[chain.length]);
        }

        nextFree = result[result.length - 1] + 1;
        updateFsInfo(-count);
        return result;
    }

    /**
     * Frees the last count clusters of the chain and returns what is left of it.
     */
    public long[] free(final long[] chain, final int count) throws IOException {
        final int kept = chain.length - count;
        if (kept > 0) {
            setEntry(chain[kept - 1], END_OF_CHAIN);
        }
        for (int i = kept; i < chain.length; i++) {
            setEntry(chain[i], FREE);
        }
        updateFsInfo(count);
        return Arrays.copyOf(chain, kept);
    }

    private void updateFsInfo(final int freed) throws IOException {
        if (fsInfoOffset < 0) {
            return;
        }
        if (freeCount != UNKNOWN) {
            freeCount += freed;
        }
        final ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(0, (int) freeCount);
        buffer.putInt(4, (int) nextFree);
        device.write(fsInfoOffset + 488, buffer);
    }
}
