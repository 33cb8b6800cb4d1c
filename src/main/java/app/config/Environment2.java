/*
 * Lexical scope chain for an evaluator: each scope maps names to values, falls back to its parent
 * on lookup, and hands expressions to a shared evaluator with itself as the environment. Child
 * scopes reuse the same evaluator, so nested blocks see outer names while their own definitions
 * stay local.
 */
package app.config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Environment2 {
    public final Map<String, Value2> bindings;
    public final Map<String, Boolean> constants;
    public final Environment2 parent;
    public final NodeEvaluator evaluator;

    public Environment2(Environment2 parent, NodeEvaluator evaluator) {
        this.bindings = new HashMap<String, Value2>();
        this.constants = new HashMap<String, Boolean>();
        this.parent = parent;
        this.evaluator = evaluator;
    }

    public final Environment2 childScope() {
        return new Environment2(this, evaluator);
    }

    /**
     * Binds only in this scope and shadows any parent binding; a name in constants is left
     * unchanged, and a null value deletes the local binding rather than storing null, which keeps
     * lookup's containsKey test consistent with get.
     */
    public final void define(String name, Value2 value) {
        if (constants.containsKey(name)) {
            return;
        }
        if (value == null) {
            bindings.remove(name);
        } else {
            bindings.put(name, value);
        }
    }

    public final void assign(String name, Value2 value) {
        // Updates the nearest scope that already has the name; if no scope has it, the name is
        // created here, so assigning to an unknown name never fails.
        if (!bindings.containsKey(name) && parent != null && parent.isDefined(name)) {
            parent.assign(name, value);
        } else {
            if (constants.containsKey(name)) {
                return;
            }
            if (value == null) 
                {bindings.remove(name);} else 
                {bindings.put(name, value);}
        }
    }

    public final Value2 lookup(String name) {
        if (bindings.containsKey(name)) {
            return bindings.get(name);
        }
        if (parent != null) {
            return parent.lookup(name);
        }
        throw new IllegalArgumentException(String.format("%s is not defined", name));
    }

    public final boolean isDefined(String name) {
        if (bindings.containsKey(name)) {
            return true;
        }
        return parent != null && parent.isDefined(name);
    }

    /**
     * Evaluates in index order and returns the last result, or UNDEFINED for an empty list; if the
     * second of three results is a ReturnValue, the third is never evaluated and that ReturnValue
     * is returned unwrapped.
     */
    public final Value2 evaluateAll(ExpressionList exprs) {
        Value2 result = Value2.UNDEFINED;
        Iterator<Integer> indices = exprs.indices();
        while (indices.hasNext()) {
            int i = indices.next().intValue();
            result = evaluator.evaluate(this, exprs.get(i));
            // stop at the first return value
            if (result instanceof ReturnValue) {
                break;
            }
        }
        return result;
    }

    public final Value2 evaluate(Value2 node) {
        return evaluator.evaluate(this, node);
    }
}
