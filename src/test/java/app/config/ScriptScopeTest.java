/*
 * Tests the script runtime's scopes, user functions and property objects with two tiny node types:
 * Ref reads a name from whatever environment runs it, and Return wraps its node's evaluated value
 * in a ReturnValue. EVALUATOR is handed to the global Environment2. It runs those two node kinds
 * through construct and hands any other node back unchanged, so function bodies and blocks can be
 * built from plain values. Each test gets a fresh global scope, because JUnit builds a new
 * instance of the class for every test method.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/** The script language's scopes, user functions and objects. */
public class ScriptScopeTest {
    /** A name read from the scope (test node). */
    static final class Ref extends AbstractScriptObject {
        Ref(String name) {
            super(name);
        }

        @Override
        public Value2 construct(Environment2 environment, List<Value2> args) {
            // The name is resolved in the environment passed at run time, so a Ref inside a
            // function body sees that call's own scope, parameters included.
            return environment.lookup(name);
        }
    }

    /** A return statement of the value of its node (test node). */
    static final class Return extends AbstractScriptObject {
        final Value2 node;

        Return(Value2 node) {
            super("return");
            this.node = node;
        }

        @Override
        public Value2 construct(Environment2 environment, List<Value2> args) {
            // The inner node is evaluated before wrapping, so Return(Ref("b")) carries b's value
            // rather than the Ref itself.
            return new ReturnValue(environment.evaluate(node));
        }
    }

    /** Runs Ref and Return nodes; any other node is a literal. */
    static final NodeEvaluator EVALUATOR = (scope, node) -> node instanceof Ref || node instanceof Return
            ? ((AbstractScriptObject) node).construct(scope, Collections.<Value2>emptyList()) : node;

    /**
     * Built with null as its first argument and the test evaluator; child scopes and functions in
     * the tests hang off it.
     */
    private final Environment2 global = new Environment2(null, EVALUATOR);

    @Test
    public void userFunctionBindsArgumentsInItsOwnScopeAndReturnsTheFirstReturn() {
        // Parameters a, b and c; the body returns b first, so the second Return is never reached.
        UserFunction second = new UserFunction("second",
                Arrays.<Value2>asList(new CharIndex("a"), new CharIndex("b"), new CharIndex("c")),
                Arrays.<Value2>asList(new Return(new Ref("b")), new Return(new Ref("a"))), global);
        global.define("x", new NumberValue(7.0));

        // Traced: "one" binds to a, and Ref("x") evaluates to 7.0 and binds to b. c gets no
        // argument, so the first Return yields 7.0.
        Value2 result = second.construct(global, Arrays.<Value2>asList(new CharIndex("one"), new Ref("x")));

        assertEquals(new NumberValue(7.0), result);
        // Parameters stay in the call's scope; the missing argument was bound to undefined.
        assertFalse(global.isDefined("a"));
        assertFalse(global.isDefined("c"));
        // c exists only inside a call, so a second function checks it: called with zero arguments,
        // it returns c, which must be the very UNDEFINED instance.
        UserFunction readC = new UserFunction("readC", Arrays.<Value2>asList(new CharIndex("c")),
                Arrays.<Value2>asList(new Return(new Ref("c"))), global);
        assertSame(Value2.UNDEFINED, readC.construct(global, Collections.<Value2>emptyList()));
        // A body that ends without a return gives undefined.
        UserFunction empty = new UserFunction("empty", Collections.<Value2>emptyList(),
                Arrays.<Value2>asList(new NumberValue(1.0)), global);
        // The body evaluates the literal 1.0, and no ReturnValue comes out of it.
        assertSame(Value2.UNDEFINED, empty.construct(global, Collections.<Value2>emptyList()));
    }

    @Test
    public void assignmentReachesTheDefiningScopeAndConstantsStay() {
        global.define("count", new NumberValue(1.0));
        Environment2 inner = global.childScope();
        // assign walks up to the scope that already defines count, so the change lands in global.
        inner.assign("count", new NumberValue(2.0));
        // An unknown name is created in the scope assign was called on, which is why global does
        // not see fresh but inner does.
        inner.assign("fresh", new NumberValue(3.0));

        assertEquals(2.0, global.lookup("count").asDouble(), 0.0);
        assertFalse(global.isDefined("fresh"));
        assertTrue(inner.isDefined("fresh"));

        // resolve returns a scope where event is bound to "open"; the define and assign that
        // follow must both leave that binding in place.
        Environment2 withParam = new ParamSetterFunction(global, "event").resolve(new CharIndex("open"));
        withParam.define("event", new CharIndex("other"));
        withParam.assign("event", new CharIndex("other"));
        assertEquals("open", withParam.lookup("event").asString());

        // The lookup fails only after inner and all its parents lack the name, and the message is
        // "<name> is not defined".
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> inner.lookup("missing"));
        assertEquals("missing is not defined", e.getMessage());
    }

    @Test
    public void blockStopsAtItsFirstReturn() {
        ExpressionList block = new ExpressionList(Arrays.<Value2>asList(
                new NumberValue(1.0), new Return(new CharIndex("done")), new NumberValue(3.0)));
        // The block stops at its second entry and hands back the ReturnValue still wrapped, not
        // the trailing 3.0.
        Value2 result = global.evaluateAll(block);
        assertTrue(result instanceof ReturnValue);
        assertEquals("done", ((ReturnValue) result).value.asString());
        // An empty block has nothing to evaluate and gives UNDEFINED.
        assertSame(Value2.UNDEFINED, global.evaluateAll(new ExpressionList(Collections.<Value2>emptyList())));
    }

    @Test
    public void objectsHoldPropertiesAndCallTheFunctionsTheyHold() {
        PlatformFunctions platform = new PlatformFunctions();
        // Members are called by name. An unknown name throws IllegalArgumentException instead of
        // returning undefined.
        assertSame(Value2.TRUE, platform.invoke("isAndroid", global, Collections.<Value2>emptyList()));
        assertEquals("internal.platform", platform.invoke("toString", global, Collections.<Value2>emptyList()).asString());
        assertEquals(Value2.TRUE, platform.invoke("hasOwnProperty", global,
                Collections.<Value2>singletonList(new CharIndex("getVersion"))));
        assertThrows(IllegalArgumentException.class,
                () -> platform.invoke("nothing", global, Collections.<Value2>emptyList()));

        // Setting a property to null removes it rather than storing null.
        platform.setProperty("getVersion", null);
        assertFalse(platform.hasProperty("getVersion"));
        assertSame(Value2.UNDEFINED, platform.getProperty("getVersion"));
        // Only isAndroid is left to iterate, so toString and hasOwnProperty, though callable, are
        // not counted as keys.
        Iterator<Value2> keys = platform.iterator();
        assertEquals("isAndroid", keys.next().asString());
        assertFalse(keys.hasNext());

        // Identity is the name alone.
        assertEquals(new SilentFunction(), new SilentFunction());
        // The hash is the hash of the name "silent", which keeps equal instances in the same hash
        // bucket.
        assertEquals(new SilentFunction().hashCode(), "silent".hashCode());
    }
}
