/*
 * Checks LogFunction through an EventLogger whose sink records level, message, arguments and both
 * flags as one line. A lone message logs at level 3. A leading number picks the level, 6 giving 2
 * and 3 giving 1, and at most three message arguments are kept. Calling it with no argument
 * throws.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The scripts' log function: level mapping, message arguments, argument count. */
public class LogFunctionTest {
    /**
     * The evaluator returns each node unchanged, so the values passed in reach the log as they
     * are.
     */
    private final Environment2 env = new Environment2(null, (scope, node) -> node);
    private final List<String> lines = new ArrayList<>();
    /**
     * The booleans true and false given here come back as the "truefalse" tail of every recorded
     * line.
     */
    private final LogFunction log = new LogFunction(new EventLogger(
            (level, message, args, flag, flag2) -> lines.add(level + " " + message + " " + args + " " + flag + flag2)),
            true, false);

    @Test
    public void messageAloneIsInfo() {
        log.construct(env, Arrays.asList(new CharIndex("hi")));
        assertEquals(Collections.singletonList("3 hi [] truefalse"), lines);
    }

    @Test
    public void androidPriorityPicksTheLevelAndAtMostThreeArgumentsFollow() {
        // 6 (ERROR) is level 2; the fourth argument after the message is dropped.
        log.construct(env, Arrays.asList(new NumberValue(6), new CharIndex("m %s"), new NumberValue(1),
                new CharIndex("b"), new NumberValue(2.5), new CharIndex("dropped")));
        // 3 (DEBUG) is level 1.
        log.construct(env, Arrays.asList(new NumberValue(3), new CharIndex("d")));
        assertEquals(Arrays.asList("2 m %s [1, b, 2.5] truefalse", "1 d [] truefalse"), lines);
    }

    @Test
    public void noArgumentIsAnError() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> log.construct(env, Collections.<Value2>emptyList()));
        assertEquals("log operation requires at least 1 parameters found 0", e.getMessage());
    }
}
