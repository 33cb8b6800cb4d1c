/*
 * Checks that ArrayByteInput exposes only the first limit bytes of a wider array and rejects
 * indexes outside zero to limit minus one, as well as a limit longer than the array. It also
 * checks that the registry hands out its shared empty instance, which a MessageWriter then keeps
 * as its reader.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** A byte string over the first bytes of an array, and the registry's shared empty instance. */
public class ArrayByteInputTest {
    @Test
    public void readsOnlyUpToItsLimit() {
        // The array holds six bytes but the limit is three, so "def" must stay out of reach
        // through size, byteAt and toString.
        ArrayByteInput input = new ArrayByteInput("abcdef".getBytes(StandardCharsets.UTF_8), 3);

        assertEquals(3, input.size());
        assertEquals('c', input.byteAt(2));
        assertEquals("abc", input.toString(StandardCharsets.UTF_8));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> input.byteAt(3));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> input.byteAt(-1));
        assertThrows(IndexOutOfBoundsException.class, () -> new ArrayByteInput(new byte[2], 3));
    }

    @Test
    public void registryIsTheEmptyOneUntilSet() {
        assertSame(ExtensionRegistryLite.emptyInstance, ExtensionRegistryLite.getInstance());
        assertEquals(0, ExtensionRegistryLite.getInstance().extensionsByKey.size());
        assertSame(ExtensionRegistryLite.emptyInstance, new MessageWriter(ExtensionRegistryLite.getInstance()).reader);
    }
}
