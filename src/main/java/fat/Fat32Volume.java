package fat;

import device.BlockDevice;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * A FAT32 volume on a device read at byte offsets: its boot sector, its allocation table and its
 * root folder.
 */
public class Fat32Volume {

    public BlockDevice device;
    public Fat32BootSector bootSector;
    public FatTable fatTable;
    public FatDirectory rootDirectory;

    public Fat32Volume(final BlockDevice device) throws IOException {
        this.device = device;
        this.bootSector = readBootSector(device);
        this.fatTable = new FatTable(device, bootSector);
        this.rootDirectory = new FatDirectory(device, fatTable, bootSector, null, null);
    }

    /**
     * Reads the BIOS parameter block of sector 0; multi-byte fields are little-endian.
     */
    public static Fat32BootSector readBootSector(final BlockDevice device) throws IOException {
        final ByteBuffer buffer = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
        device.read(0, buffer);

        // FAT12 and FAT16 give the FAT's size at 22; FAT32 leaves it 0 and gives it at 36.
        if ((buffer.get(510) & 0xFF) != 0x55 || (buffer.get(511) & 0xFF) != 0xAA || buffer.getShort(22) != 0) {
            throw new IOException("not a FAT32 volume");
        }

        final Fat32BootSector result = new Fat32BootSector();
        result.bytesPerSector = buffer.getShort(11);
        result.sectorsPerCluster = (short) (buffer.get(13) & 0xFF);
        result.reservedSectors = buffer.getShort(14);
        result.fatCount = buffer.get(16);
        result.totalSectors = buffer.getShort(19) & 0xFFFF;
        if (result.totalSectors == 0) {
            result.totalSectors = buffer.getInt(32) & 0xFFFFFFFFL;
        }
        result.sectorsPerFat = buffer.getInt(36) & 0xFFFFFFFFL;
        // Bit 7 of the flags turns mirroring off; bits 0..3 then name the one FAT in use.
        final int flags = buffer.getShort(40);
        result.fatMirrored = (flags & 0x80) == 0;
        result.validFat = (byte) (flags & 0x0F);
        result.rootDirStartCluster = buffer.getInt(44) & 0xFFFFFFFFL;
        result.fsInfoStartSector = buffer.getShort(48);
        result.volumeLabel = new String(buffer.array(), 71, 11, StandardCharsets.US_ASCII).trim();
        return result;
    }
}
