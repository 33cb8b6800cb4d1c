/*
 * Exposes five script functions that act on conditions.second, the item in hand: getName, setName,
 * getTimestamp, getParam and setParam. Each is an Accessor registered in entries under its own
 * name. When one is called, it hands its expected argument count to Providers.checkArgCount,
 * evaluates its arguments in the caller's environment, and then reads or writes that item. Calling
 * the view object itself does nothing and yields undefined.
 */
package app.config;

import app.parse.Providers;
import java.util.List;

/**
 * The object that a rule function gets: it reads and changes the current item of a
 * {@link ConditionSet} (its name, timestamp and parameters).
 */
public final class ConditionSetView extends AbstractScriptObject {
    public final ConditionSet conditions;

    public ConditionSetView(ConditionSet conditions) {
        super("conditions");
        this.conditions = conditions;
        entries.put("getName", new Accessor("getName", 0));
        entries.put("setName", new Accessor("setName", 1));
        entries.put("getTimestamp", new Accessor("getTimestamp", 0));
        entries.put("getParam", new Accessor("getParam", 1));
        entries.put("setParam", new Accessor("setParam", 2));
    }

    @Override
    public final Value2 construct(Environment2 environment, List<Value2> args) {
        return Value2.UNDEFINED;
    }

    /** One function of the view; the arguments are evaluated in the caller's scope. */
    public final class Accessor extends AbstractScriptObject {
        /**
         * This count is passed to the argument check on every call.
         */
        public final int argCount;

        public Accessor(String name, int argCount) {
            super(name);
            this.argCount = argCount;
        }

        @Override
        public final Value2 construct(Environment2 environment, List<Value2> args) {
            Providers.checkArgCount(name, argCount, args);
            // The item is looked up on each call, so a later change of conditions.second is seen.
            RuleItem item = conditions.second;
            switch (name) {
                case "getName":
                    return new CharIndex(item.name);
                case "setName":
                    item.name = environment.evaluate(args.get(0)).asString();
                    return Value2.UNDEFINED;
                case "getTimestamp":
                    // The long timestamp becomes a double, like every script number.
                    return new NumberValue((double) item.timestamp);
                case "getParam": {
                    Object value = item.params.get(environment.evaluate(args.get(0)).asString());
                    if (value == null) {
                        return Value2.UNDEFINED;
                    }
                    // Stored numbers come back as doubles, and anything that is neither a number
                    // nor a boolean comes back as its text.
                    if (value instanceof Number) {
                        return new NumberValue(((Number) value).doubleValue());
                    }
                    if (value instanceof Boolean) {
                        return new BooleanValue((Boolean) value);
                    }
                    return new CharIndex(value.toString());
                }
                // Among the registered names, only setParam reaches here. Numbers are stored as
                // Double, so setParam("n", 3) followed by getParam("n") gives 3.0. Undefined or
                // null removes the key.
                default: {
                    String key = environment.evaluate(args.get(0)).asString();
                    Value2 value = environment.evaluate(args.get(1));
                    if (value instanceof NumberValue) {
                        item.params.put(key, value.asDouble());
                    } else if (value instanceof BooleanValue) {
                        item.params.put(key, value.asBoolean());
                    } else if (value == Value2.UNDEFINED || value == Value2.NULL) {
                        item.params.remove(key);
                    } else {
                        item.params.put(key, value.asString());
                    }
                    return Value2.UNDEFINED;
                }
            }
        }
    }
}
