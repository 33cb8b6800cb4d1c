/*
 * Runs RuleEngine over UserFunctions of one parameter c. Their bodies are Call nodes that invoke
 * methods on the object bound to c, ending in a Return. applyRules runs the pending rules against
 * a ConditionSet. A rule returning 1 keeps its change to the current item, while returning 2 or a
 * non-number leaves the item as before. applyRule yields the returned number, or -1 for undefined.
 */
package app.config;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The rule engine: pending rules change the current item and roll it back on 2 or no number. */
public class RuleEngineTest {
    /** Calls a method of the object bound to "c" (test node). */
    static final class Call extends AbstractScriptObject {
        /**
         * Fixed at construction; construct ignores the arguments it is passed and uses these.
         */
        final List<Value2> args;

        Call(String method, Value2... args) {
            super(method);
            this.args = Arrays.asList(args);
        }

        @Override
        public Value2 construct(Environment2 environment, List<Value2> unused) {
            // Looks up c at call time, so the method runs on whatever the rule bound as its
            // parameter.
            return environment.lookup("c").invoke(name, environment, args);
        }
    }

    /** Returns its value (test node). */
    static final class Return extends AbstractScriptObject {
        final Value2 value;

        Return(Value2 value) {
            super("return");
            this.value = value;
        }

        @Override
        public Value2 construct(Environment2 environment, List<Value2> unused) {
            return new ReturnValue(value);
        }
    }

    /**
     * Only Call and Return nodes are run, each with no arguments; every other node, such as a
     * NumberValue or CharIndex, evaluates to itself.
     */
    static final NodeEvaluator EVALUATOR = (scope, node) -> node instanceof Call || node instanceof Return
            ? ((AbstractScriptObject) node).construct(scope, Collections.<Value2>emptyList()) : node;

    private final Environment2 global = new Environment2(null, EVALUATOR);

    /**
     * The body is copied into an ArrayList because the list from Arrays.asList cannot grow to take
     * the final Return.
     */
    private UserFunction rule(Value2 result, Value2... body) {
        List<Value2> statements = new java.util.ArrayList<>(Arrays.asList(body));
        statements.add(new Return(result));
        return new UserFunction("rule", Collections.<Value2>singletonList(new CharIndex("c")), statements, global);
    }

    @Test
    public void pendingRuleKeepsItsChangeUnlessItReturnsTwoOrNoNumber() {
        RuleEngine engine = new RuleEngine();
        engine.pendingRules.put(1, rule(new NumberValue(1), new Call("setName", new CharIndex("kept")),
                new Call("setParam", new CharIndex("n"), new NumberValue(5))));
        engine.pendingRules.put(2, rule(new NumberValue(2), new Call("setName", new CharIndex("undone"))));
        engine.pendingRules.put(3, rule(new CharIndex("x"), new Call("setParam", new CharIndex("n"), new NumberValue(9))));
        // Rule 1 returns 1 after setting name to "kept" and n to 5; rule 2 returns 2 after
        // renaming to "undone"; rule 3 returns text after setting n to 9. Only rule 1's changes
        // must survive on second, and first stays "start".
        ConditionSet conditions = new ConditionSet(new RuleItem("start", 42L, null));

        engine.applyRules(global, conditions);

        assertEquals("kept", conditions.second.name);
        assertEquals(5.0, conditions.second.params.get("n"));
        assertEquals("start", conditions.first.name);
    }

    @Test
    public void ruleReadsTheItemAndCloneCopiesTheItems() throws Exception {
        ConditionSet conditions = new ConditionSet(new RuleItem("open", 7L, null));
        conditions.items.add(new RuleItem("extra", 1L, null));
        ConditionSetView view = new ConditionSetView(conditions);

        assertEquals(7, RuleEngine.applyRule(global,
                new UserFunction("r", Collections.<Value2>singletonList(new CharIndex("c")),
                        Collections.<Value2>singletonList(new Return(new NumberValue(7))), global), view));
        assertEquals("open", view.invoke("getName", global, Collections.<Value2>emptyList()).asString());
        assertEquals(-1, RuleEngine.applyRule(global, rule(Value2.UNDEFINED), view));

        conditions.second.name = "changed";
        // The copy must hold its own items, so a param added to the copied item leaves the
        // original's params empty, while second's changed name carries over.
        ConditionSet copy = (ConditionSet) conditions.clone();
        copy.items.get(0).params.put("k", "v");
        assertEquals(1, copy.items.size());
        assertEquals("changed", copy.second.name);
        assertEquals(0, conditions.items.get(0).params.size());
    }

    @Test
    public void matchTypeValidatorAcceptsOnlyKnownNumbers() {
        // Of the numbers checked, only 6 is accepted.
        assertEquals(true, EnumValidator.INSTANCE.test(6));
        assertEquals(false, EnumValidator.INSTANCE.test(7));
        assertEquals(false, EnumValidator.INSTANCE.test(-1));
    }
}
