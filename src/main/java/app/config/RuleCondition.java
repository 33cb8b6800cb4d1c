package app.config;

import java.util.HashMap;
import java.util.Map;

/** The parameters of a rule item: named values that the rules read and change. */
public final class RuleCondition {
    public final Map<String, Object> values;

    public RuleCondition(Map<String, Object> values) {
        this.values = new HashMap<String, Object>(values);
    }
}
