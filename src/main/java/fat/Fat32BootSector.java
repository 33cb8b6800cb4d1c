/*
 * Holds the geometry values read from a FAT32 boot sector as plain public fields and derives byte
 * sizes and offsets from them.
 */
package fat;

import util.ViewUtils;

public class Fat32BootSector {
    
    public short bytesPerSector;
    public short sectorsPerCluster;
    public short reservedSectors;
    public byte fatCount;
    public long totalSectors;
    public long sectorsPerFat;
    public long rootDirStartCluster;
    public short fsInfoStartSector;
    public boolean fatMirrored;
    public byte validFat;
    public String volumeLabel;

    /**
     * Computes (reservedSectors + clusterNo × sectorsPerFat) × bytesPerSector with the product
     * widened to long so large volumes do not overflow int. For 32 reserved sectors, 1000 sectors
     * per FAT, clusterNo 1 and 512-byte sectors it gives 528384.
     */
    public long getClusterOffset(final int clusterNo) {
        return (reservedSectors + ((long) clusterNo) * sectorsPerFat) * bytesPerSector;
    }

    /**
     * With 512-byte sectors and 8 sectors per cluster this is 4096; the short fields are
     * multiplied as int.
     */
    public int getBytesPerCluster() {
        return bytesPerSector * sectorsPerCluster;
    }

    @Override
    public String toString() {
        return ViewUtils.newStringBuilder()
            .append("Fat32BootSector{")
            .append("bytesPerSector=").append(bytesPerSector)
            .append(", sectorsPerCluster=").append(sectorsPerCluster)
            .append(", reservedSectors=").append(reservedSectors)
            .append(", fatCount=").append(fatCount)
            .append(", totalNumberOfSectors=").append(totalSectors)
            .append(", sectorsPerFat=").append(sectorsPerFat)
            .append(", rootDirStartCluster=").append(rootDirStartCluster)
            .append(", fsInfoStartSector=").append(fsInfoStartSector)
            .append(", fatMirrored=").append(fatMirrored)
            .append(", validFat=").append(validFat)
            .append(", volumeLabel='").append(volumeLabel).append('\'')
            .append('}')
            .toString();
    }
}
