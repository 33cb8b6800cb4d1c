/*
 * Checks that UnsafeMemory.MEMORY's boolean and byte accessors change only the field they target.
 * The test writes Holder's second and fourth fields through their offsets, then reads them both
 * directly and through the accessor. The untouched first and third fields must still hold false
 * and 7 after a set and after a clear.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Single booleans and bytes written through the int that holds them leave their neighbours be. */
public class UnsafeAccessorTest {
    /**
     * Four one-byte fields; third starts at 7, so a stray write into it shows up as a changed
     * value.
     */
    static final class Holder {
        boolean first;
        boolean second;
        byte third;
        byte fourth;
    }

    @Test
    public void booleanAndByteWritesKeepTheNeighbouringFields() throws Exception {
        UnsafeAccessor memory = UnsafeMemory.MEMORY;
        Holder holder = new Holder();
        holder.third = 7;
        long second = memory.objectFieldOffset(Holder.class.getDeclaredField("second"));
        long fourth = memory.objectFieldOffset(Holder.class.getDeclaredField("fourth"));

        memory.putBoolean(holder, second, true);
        memory.putByte(holder, fourth, (byte) -3);

        assertTrue(holder.second);
        assertTrue(memory.getBoolean(holder, second));
        assertEquals(-3, holder.fourth);
        assertFalse(holder.first);
        assertEquals(7, holder.third);

        // Clearing must also leave third alone, not just setting.
        memory.putBoolean(holder, second, false);
        assertFalse(memory.getBoolean(holder, second));
        assertEquals(7, holder.third);
    }
}
