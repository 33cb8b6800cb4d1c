/*
 * Backs the script call that records an event. It evaluates a name, a time and a parameter object,
 * converts them to Java values, appends a RuleItem to events.items, and returns undefined.
 */
package app.config;

import app.parse.Utils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The program's event logger: logEvent(name, timestamp, params) adds an item to the events that
 * the program hands back ({@link ConditionSet#items}). Parameters are read as
 * {@link ConditionSetView}'s setParam stores them: numbers, booleans, else strings.
 */
public final class ConfigResult extends AbstractScriptObject {
    public final ConditionSet events;

    public ConfigResult(ConditionSet events) {
        super("internal.eventLogger");
        this.events = events;
    }

    @Override
    public final Value2 construct(Environment2 environment, List<Value2> args) {
        Utils.checkArgCount(name, 3, args);
        // The event name is read as text, whatever its script type.
        String eventName = environment.evaluate(args.get(0)).asString();
        Double time = environment.evaluate(args.get(1)).asDouble();
        // A NaN or infinite time gives 0; otherwise the fraction is dropped, so 12.9 gives 12.
        long timestamp = time.isNaN() || time.isInfinite() ? 0L : time.longValue();
        Value2 paramsValue = environment.evaluate(args.get(2));
        Map<String, Object> params = new HashMap<String, Object>();
        // Only a script object contributes parameters; any other third argument leaves the map
        // empty.
        if (paramsValue instanceof AbstractScriptObject) {
            for (Map.Entry<String, Value2> entry : ((AbstractScriptObject) paramsValue).entries.entrySet()) {
                Value2 value = entry.getValue();
                if (value instanceof NumberValue) {
                    params.put(entry.getKey(), value.asDouble());
                } else if (value instanceof BooleanValue) {
                    params.put(entry.getKey(), value.asBoolean());
                } else if (value != Value2.UNDEFINED && value != Value2.NULL) {
                    params.put(entry.getKey(), value.asString());
                }
            }
        }
        events.items.add(new RuleItem(eventName, timestamp, new RuleCondition(params)));
        return Value2.UNDEFINED;
    }
}
