package app.config;

import java.util.HashMap;
import java.util.Map;

/**
 * One item that the rules work on: a name, a timestamp and its parameters. A null condition
 * gives no parameters.
 */
public final class RuleItem {
    public String name;
    public final long timestamp;
    public final Map<String, Object> params;

    public RuleItem(String name, long timestamp, RuleCondition condition) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = condition == null ? new HashMap<String, Object>()
                : new HashMap<String, Object>(condition.values);
    }

    /** A copy whose parameters change apart from this item's. */
    @Override
    public final RuleItem clone() {
        return new RuleItem(name, timestamp, new RuleCondition(params));
    }
}
