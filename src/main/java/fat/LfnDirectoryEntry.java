/*
 * Pairs a short directory entry with an optional long name and edits fields of that short entry:
 * the directory attribute, the split first-cluster number and timestamps. create builds a fresh
 * entry stamped with the current time. getName2 yields the long name or, without one, the short
 * name with its lowercase flags applied.
 */
package fat;

import util.ViewUtils;
import java.nio.ByteBuffer;

public class LfnDirectoryEntry {

    public DirectoryEntry shortEntry;
    public String longName;

    public void markAsDirectory() {
        final int a = shortEntry.getAttributes();
        shortEntry.buffer.put(11, (byte) (a | 0x10));
    }

    /**
     * Counts the short entry plus one long-name slot per 13 characters, rounded up. Twenty
     * characters give 1 + 1 + 1 = 3, 26 give 1 + 2 = 3, and no long name gives 1.
     */
    public int getLfnEntryCount() {
        if (longName == null) {
            return 1;
        }
        final int l = longName.length();
        int count = 1 + l / 13;
        if (l % 13 != 0) {
            count++;
        }
        return count;
    }

    /**
     * Splits the cluster into a high word at 20 and a low word at 26; 0x12345 stores 0x0001 and
     * 0x2345.
     */
    public void setFirstCluster(final long cluster) {
        shortEntry.putUnsignedShort(20, (int) ((cluster >> 16) & 0xFFFF));
        shortEntry.putUnsignedShort(26, (int) (cluster & 0xFFFF));
    }

    public long getFirstCluster() {
        final int high = shortEntry.getUnsignedShort(20);
        return shortEntry.getUnsignedShort(26) | high << 16;
    }

    /**
     * Decodes each stored timestamp and encodes it again, so every value passes through the local
     * Calendar. The access date is decoded with time 0 because only a date is kept.
     */
    public static void updateTimestamps(final LfnDirectoryEntry entry) {
        final DirectoryEntry e2 = entry.shortEntry;
        // re-encode the creation date and time
        final long time = DirectoryEntry.fromDosDateTime(e2.getUnsignedShort(16), e2.getUnsignedShort(14));

        e2.putUnsignedShort(16, DirectoryEntry.toDosDate(time));
        e2.putUnsignedShort(14, DirectoryEntry.toDosTime(time));

        e2.setLastAccessed(DirectoryEntry.fromDosDateTime(e2.getUnsignedShort(18), 0));
        e2.setLastModified(e2.getLastModified());
    }

    public LfnDirectoryEntry(final DirectoryEntry entry, final String longName) {
        shortEntry = entry;
        this.longName = longName;
    }

    public LfnDirectoryEntry() {
    }

    public static LfnDirectoryEntry create(final String name, final ShortName shortName) {
        final LfnDirectoryEntry result = new LfnDirectoryEntry();
        result.longName = name;

        final DirectoryEntry entry = new DirectoryEntry();

        // A fresh buffer is zeroed, and putUnsignedShort writes bytes one by one, so the buffer's
        // default big-endian order does not affect these fields.
        entry.buffer = ByteBuffer.allocate(32);

        final long time = System.currentTimeMillis();
        entry.putUnsignedShort(16, DirectoryEntry.toDosDate(time));
        entry.putUnsignedShort(14, DirectoryEntry.toDosTime(time));
        entry.setLastAccessed(time);
        entry.setLastModified(time);

        result.shortEntry = entry;

        // Runs last, with the buffer still at position 0, so the name fills bytes 0-10.
        entry.setShortName(shortName);
        return result;
    }
    
    public String getName2() {
        if (longName != null) {
            return longName;
        }

        final String shortName = shortEntry.getShortName().getDisplayName();
        String name = shortName;
        String ext = "";
        final String[] split = shortName.split("\\.");

        if (split.length == 2) {
            name = split[0];
            ext = split[1];
        }

        // Bits 0x08 and 0x10 of byte 12 mark a lowercase base name and extension. The name is
        // split only when the display name holds exactly one dot.
        final var nameLCase = (shortEntry.buffer.get(12) & 0x08) != 0;
        final var extLCase = (shortEntry.buffer.get(12) & 0x10) != 0;

        if (nameLCase) {
            name = name.toLowerCase();
        }

        if (extLCase) {
            ext = ext.toLowerCase();
        }

        if (ext.isEmpty()) {
            return name;
        } else {
            return ViewUtils.join(name, ".", ext);
        }
    }

    @Override
    public String toString() {
        return ViewUtils.newStringBuilder()
            .append("[FatLfnDirectoryEntry getName()=").append(getName2()).append("]")
            .toString();

    }
}
