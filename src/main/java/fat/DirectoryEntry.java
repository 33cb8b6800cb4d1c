/*
 * Wraps one 32-byte FAT directory slot held in a ByteBuffer and reads and writes its fields at
 * fixed little-endian offsets. The attributes are at 11, creation time and date at 14 and 16, the
 * access date at 18, and the modify time and date at 22 and 24. A cached ShortName mirrors the
 * first 11 bytes. The buffer-taking constructor and setShortName keep that name in step with the
 * buffer, then reset the buffer position to 0. Static helpers convert between epoch milliseconds
 * and packed DOS date and time words through the default Calendar, and create builds a long-name
 * slot carrying 13 characters of a name.
 */
package fat;

import util.ViewUtils;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Calendar;

public class DirectoryEntry {

    /**
     * Holds the raw slot; absolute get and put calls use fixed offsets, so its position matters
     * only to the relative reads and writes in the constructor and setShortName.
     */
    public ByteBuffer buffer;
    public ShortName shortName;

    /**
     * The attribute byte comes back sign-extended, so a set 0x80 bit gives a negative int;
     * hasAttribute still works because it only tests the masked bits.
     */
    public final int getAttributes() {
        return buffer.get(11);
    }

    public final boolean hasAttribute(final int attribute) {
        return (attribute & getAttributes()) != 0;
    }

    /**
     * True only when the read-only, hidden, system and volume-label bits 0x01, 0x02, 0x04 and 0x08
     * are all set, which is the 0x0F value that create writes at offset 11 for long-name slots.
     */
    public boolean hasAllFlags() {
        return (hasAttribute(0x02) && hasAttribute(0x08) && hasAttribute(0x01) && hasAttribute(0x04));
    }

    /**
     * Writes the low byte first, so 0x1234 lands as 34 then 12 whatever the buffer's byte order
     * is.
     */
    public final void putUnsignedShort(final int offset, final int val) {
        buffer.put(offset, (byte) (val & 0xFF));
        buffer.put(offset + 1, (byte) ((val >>> 8) & 0xFF));
    }

    /**
     * Reassembles the two bytes little-endian as a value from 0 to 65535; masking each byte stops
     * sign extension.
     */
    public final int getUnsignedShort(final int offset) {
        return ((int) buffer.get(offset) & 0xFF) | (((int) buffer.get(offset + 1)) & 0xFF) << 8;
    }

    public DirectoryEntry() {
    }

    /**
     * Reads the first 11 bytes from the current position, so the buffer should be at 0. The name
     * gets its own array, so later writes to the buffer do not change shortName, and clear returns
     * the position to 0.
     */
    public DirectoryEntry(final ByteBuffer buffer) {
        this.buffer = buffer;

        buffer.order(ByteOrder.LITTLE_ENDIAN);

        final byte[] bytes = new byte[11];
        buffer.get(bytes);
        this.shortName = new ShortName(ByteBuffer.wrap(bytes));

        ((Buffer) buffer).clear();
    }

    /**
     * Decodes the last-write date at 24 and time at 22 into epoch milliseconds in the local time
     * zone.
     */
    public long getLastModified() {
        return fromDosDateTime(getUnsignedShort(24), getUnsignedShort(22));
    }

    public void setLastModified(final long date) {
        putUnsignedShort(24, toDosDate(date));
        putUnsignedShort(22, toDosTime(date));
    }

    /**
     * Only a date is stored for last access, so the time of day is dropped.
     */
    public void setLastAccessed(final long date) {
        putUnsignedShort(18, toDosDate(date));
    }

    /**
     * Writes the 11 name bytes at the buffer's current position, which must be 0 for them to land
     * at offset 0; clear restores that for the next call.
     */
    public void setShortName(final ShortName name) {
        this.shortName = name;
        this.buffer.put(name.bytes.array(), 0, 11);
        ((Buffer) buffer).clear();
    }

    public ShortName getShortName() {
        // A zero first byte marks an unused slot, which is reported as null instead of the cached
        // name.
        if (buffer.get(0) == 0) {
            return null;
        }
        return shortName;
    }

    /**
     * Byte 0 holds index, with 0x40 added on the last slot, and characters go in as UTF-16 units
     * at 1-10, 14-25 and 28-31. Unless last is set, the caller must leave 13 characters from
     * offset. Only buffer is set; shortName stays null.
     */
    public static DirectoryEntry create(String longName, int offset, final byte checksum, final int index, final boolean last) {

        final DirectoryEntry entry = new DirectoryEntry();

        // pad the name if we are on the last entry and the size isn't a multiple of 13 chars
        if (last) {
            // Example: "report.txt" at offset 0 gives len 10, so the builder holds the 10
            // characters, a NUL and three 0xFFFF fillers, and only the first 13 are written. At
            // exactly 13 characters no NUL is added.
            final int len = longName.length() - offset;

            if (len < 13) {
                // pad longname
                final StringBuilder builder = new StringBuilder(13);

                builder.append(longName, offset, longName.length());
                builder.append((char) 0x0000);

                for (int i = 0; i < (13 - len); i++) {
                    builder.append((char) 0xFFFF);
                }

                longName = builder.toString();
                offset = 0;
            }
        }

        final ByteBuffer b = ByteBuffer.allocate(32);
        b.order(ByteOrder.LITTLE_ENDIAN);

        b.put(0, (byte) (last ? index + 0x40 : index));

        // name part 1
        b.putShort(1, (short) longName.charAt(offset));
        b.putShort(3, (short) longName.charAt(offset + 1));
        b.putShort(5, (short) longName.charAt(offset + 2));
        b.putShort(7, (short) longName.charAt(offset + 3));
        b.putShort(9, (short) longName.charAt(offset + 4));
        b.put(11, (byte) 0x0F);
        b.put(12, (byte) 0);
        b.put(13, checksum);

        // name part 2
        b.putShort(14, (short) longName.charAt(offset + 5));
        b.putShort(16, (short) longName.charAt(offset + 6));
        b.putShort(18, (short) longName.charAt(offset + 7));
        b.putShort(20, (short) longName.charAt(offset + 8));
        b.putShort(22, (short) longName.charAt(offset + 9));
        b.putShort(24, (short) longName.charAt(offset + 10));

        // first cluster is always zero
        b.putShort(26, (short) 0x00);

        // name part 3
        b.putShort(28, (short) longName.charAt(offset + 11));
        b.putShort(30, (short) longName.charAt(offset + 12));

        entry.buffer = b;
        return entry;
    }

    /**
     * Unpacks the year since 1980 from bits 9-15, month 1-12 from bits 5-8 and day from bits 0-4.
     * It also unpacks the hour from bits 11-15, minute from bits 5-10 and two-second units from
     * bits 0-4. Calendar months start at 0, hence the minus one.
     */
    public static long fromDosDateTime(final int dosDate, final int dosTime) {
        final Calendar c = Calendar.getInstance();
        
        c.set(Calendar.YEAR, (dosDate >> 9) + 1980);
        c.set(Calendar.MONTH, ((dosDate >> 5) & 0b1111) - 1);
        c.set(Calendar.DAY_OF_MONTH, dosDate & 0b11111);

        c.set(Calendar.HOUR_OF_DAY, dosTime >> 11);
        c.set(Calendar.MINUTE, (dosTime >> 5) & 0b111111);
        c.set(Calendar.SECOND, (dosTime & 0b11111) * 2);
        c.set(Calendar.MILLISECOND, 0);
        
        return c.getTimeInMillis();
    }

    /**
     * Packs in the same layout that fromDosDateTime reads; 15 January 2000 gives (20 << 9) + (1 <<
     * 5) + 15 = 10287.
     */
    public static int toDosDate(final long time) {
        final Calendar date = Calendar.getInstance();
        date.setTimeInMillis(time);

        int result = 0;

        result += (date.get(Calendar.YEAR) - 1980) << 9;
        result += (date.get(Calendar.MONTH) + 1) << 5;
        result += date.get(Calendar.DAY_OF_MONTH);

        return result;
    }

    /**
     * Seconds are halved, so 10:30:37 stores 18 in the low bits and reads back as 36 seconds.
     */
    public static int toDosTime(final long time) {
        final Calendar date = Calendar.getInstance();
        date.setTimeInMillis(time);

        int result = 0;

        result += (date.get(Calendar.HOUR_OF_DAY) << 11);
        result += (date.get(Calendar.MINUTE) << 5);
        result += date.get(Calendar.SECOND) / 2;

        return result;
    }

    @Override
    public String toString() {
        return ViewUtils.newStringBuilder()
            .append("[FatDirectoryEntry shortName=")
            .append(shortName.getDisplayName())
            .append("]")
            .toString();
    }
}
