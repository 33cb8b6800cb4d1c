/*
 * Exercises two callers of the shared argument checks. InterleavedList is read inside its range
 * and then just outside it at each end, and InstanceSupplier.of is given null. Each failing case
 * uses try, fail and catch, so the test fails if no exception is raised.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The argument checks that the client's lists and suppliers make through the shared helpers.
 */
public class ChecksThroughCallersTest {

    @Test
    public void interleavedListReadsEveryOtherElementAndRefusesAnIndexPastItsEnd() {
        Object[] pairs = {"k0", "v0", "k1", "v1", "k2", "v2"};
        // With offset 1 and size 3, element i is pairs[1 + 2i]: index 0 gives v0 and index 2 gives
        // pairs[5], v2. Index 3 would be pairs[7], past the array.
        InterleavedList values = new InterleavedList(pairs, 1, 3);

        assertEquals("v0", values.get(0));
        assertEquals("v2", values.get(2));
        try {
            values.get(3);
            fail("index 3 of a 3-element list was read");
        } catch (IndexOutOfBoundsException expected) {
        }
        try {
            values.get(-1);
            fail("a negative index was read");
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void instanceSupplierRefusesNullWithItsMessage() {
        try {
            InstanceSupplier.of(null);
            fail("a null instance was accepted");
        } catch (NullPointerException expected) {
            assertEquals("instance cannot be null", expected.getMessage());
        }
    }
}
