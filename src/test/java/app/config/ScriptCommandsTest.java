/*
 * Calls the script operator libraries by command name. The environment's evaluator returns nodes
 * unchanged, so arguments arrive as the literals built here. ADD must join text and sum numbers,
 * bit commands must wrap to 32 bits, and AND and OR must return one operand itself. Comparisons
 * must return the shared TRUE and FALSE. A wrong argument count, another library's command or an
 * unknown name must throw IllegalArgumentException.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The script language's operator libraries, called by command name. */
public class ScriptCommandsTest {
    /** Values stand for themselves. */
    private final Environment2 env = new Environment2(null, (scope, node) -> node);

    private static List<Value2> args(Value2... values) {
        return Arrays.asList(values);
    }

    private static NumberValue n(double d) {
        return new NumberValue(d);
    }

    @Test
    public void addJoinsTextAndSumsNumbers() {
        ArithmeticEvaluator arithmetic = new ArithmeticEvaluator();
        assertEquals("a1", arithmetic.call("ADD", env, args(new CharIndex("a"), n(1))).asString());
        // 2 plus 3 gives 5, compared with zero tolerance.
        assertEquals(5.0, arithmetic.call("ADD", env, args(n(2), n(3))).asDouble(), 0);
        assertEquals(-1.0, arithmetic.call("SUBTRACT", env, args(n(2), n(3))).asDouble(), 0);
    }

    @Test
    public void bitOperationsWorkOnWrapped32BitValues() {
        BitwiseCommands bits = new BitwiseCommands();
        // 2^32 + 5 wraps to 5; the shift count keeps its low five bits.
        assertEquals(4.0, bits.call("BITWISE_AND", env, args(n(4294967301.0), n(12))).asDouble(), 0);
        // The wrapped 5 is binary 0101 and 12 is 1100, sharing only the bit worth 4; here 33 keeps
        // its low five bits as 1, so 1 shifted left once is 2.
        assertEquals(2.0, bits.call("BITWISE_LEFT_SHIFT", env, args(n(1), n(33))).asDouble(), 0);
    }

    @Test
    public void andOrGiveTheDecidingOperand() {
        LogicalEvaluator logic = new LogicalEvaluator();
        Value2 zero = n(0);
        Value2 text = new CharIndex("x");
        // Zero is falsy, so AND stops at its first operand and OR goes on to the second; each
        // result is that operand object itself.
        assertSame(zero, logic.call("AND", env, args(zero, text)));
        assertSame(text, logic.call("OR", env, args(zero, text)));
    }

    @Test
    public void comparisonGivesTheSharedBooleans() {
        ComparisonOperatorEvaluator compare = new ComparisonOperatorEvaluator();
        // assertSame checks that the comparison hands back the shared constants rather than new
        // boolean values.
        assertSame(Value2.TRUE, compare.call("LESS_THAN", env, args(n(1), n(2))));
        assertSame(Value2.FALSE, compare.call("GREATER_THAN", env, args(n(1), n(2))));
    }

    @Test
    public void wrongCommandsAndArgumentCountsAreRejected() {
        ArithmeticEvaluator arithmetic = new ArithmeticEvaluator();
        IllegalArgumentException count = assertThrows(IllegalArgumentException.class,
                () -> arithmetic.call("PRE_INCREMENT", env, args(n(1), n(2))));
        assertEquals("PRE_INCREMENT operation requires 1 parameters found 2", count.getMessage());
        // A command of another library, and a name that is no command at all.
        assertThrows(IllegalArgumentException.class, () -> arithmetic.call("AND", env, args(n(1), n(2))));
        assertThrows(IllegalArgumentException.class, () -> arithmetic.call("nope", env, args()));
    }
}
