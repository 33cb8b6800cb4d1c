/*
 * Checks that PriorityMapping gives DEFAULT, VERY_LOW and HIGHEST the ints 0, 1 and 2. It also
 * checks that every Priority constant comes back unchanged from a round trip, that the int 3
 * raises IllegalArgumentException, and that a null priority raises IllegalStateException.
 */
package app.priority;

import static org.junit.Assert.assertEquals;

import com.google.android.datatransport.Priority;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PriorityMappingTest {
    @Test
    public void mapsEachPriorityBothWays() {
        assertEquals(0, PriorityMapping.toValue(Priority.DEFAULT));
        assertEquals(1, PriorityMapping.toValue(Priority.VERY_LOW));
        assertEquals(2, PriorityMapping.toValue(Priority.HIGHEST));
        for (Priority priority : Priority.values()) {
            // fromValue(toValue(p)) must give p back for each constant in Priority.values(), so no
            // two priorities may share one int.
            assertEquals(priority, PriorityMapping.fromValue(PriorityMapping.toValue(priority)));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownValueThrows() {
        PriorityMapping.fromValue(3);
    }

    @Test(expected = IllegalStateException.class)
    public void nullPriorityThrows() {
        PriorityMapping.toValue(null);
    }
}
