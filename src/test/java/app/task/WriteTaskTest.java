/*
 * Checks that WriteTask.run hands its position, limit, count and sync flag unchanged to the
 * callback it holds. A task built with a null callback runs without throwing.
 */
package app.task;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class WriteTaskTest {
    @Test
    public void runWritesWhatItWasGiven() {
        List<String> calls = new ArrayList<>();
        new WriteTask((position, limit, count, sync) -> calls.add(position + " " + limit + " " + count + " " + sync),
                10, 20, 5, true).run();
        assertEquals("[10 20 5 true]", calls.toString());
        new WriteTask(null, 1, 2, 3, false).run();
    }
}
