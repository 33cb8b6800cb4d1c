/*
 * Runs script rules against a condition set in two passes. Both maps are TreeMaps, so each pass
 * goes in ascending key order. The first pass runs pendingRules, where a rule can undo its own
 * changes to the set's second item. The second pass runs ruleList and ignores the results.
 */
package app.config;

import app.parse.Providers;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public final class RuleEngine {

    public final TreeMap<Integer, UserFunction> ruleList;

    public final TreeMap<Integer, UserFunction> pendingRules;

    public RuleEngine() {
        this.pendingRules = new TreeMap<Integer, UserFunction>();
        this.ruleList = new TreeMap<Integer, UserFunction>();
    }

    public static final int applyRule(Environment2 environment, UserFunction rule, Value2 argument) {
        Value2 result = rule.construct(environment, Collections.singletonList(argument));
        // A numeric result is converted with Providers.toInt; any other result becomes -1.
        return result instanceof NumberValue ? Providers.toInt(result.asDouble()) : -1;
    }

    public final void applyRules(Environment2 environment, ConditionSet conditions) {
        // A single view wraps the live condition set, so every rule in both passes sees the
        // changes made by earlier rules.
        ConditionSetView view = new ConditionSetView(conditions);
        Iterator iterator = this.pendingRules.keySet().iterator();

        int current;
        while(iterator.hasNext()) {
            Integer key = (Integer)iterator.next();
            // The clone is taken before each rule, so a rollback undoes only that rule's changes
            // and keeps those of earlier rules.
            RuleItem saved = conditions.second.clone();
            current = applyRule(environment, (UserFunction)this.pendingRules.get(key), view);
            // A result of 2 or a non-numeric result rolls the state back
            if (current == 2 || current == -1) {
                conditions.second = saved;
            }
        }

        iterator = this.ruleList.keySet().iterator();

        while(iterator.hasNext()) {
            current = (Integer)iterator.next();
            // Results are ignored here, so rules in this pass cannot roll back their changes.
            applyRule(environment, (UserFunction)this.ruleList.get(current), view);
        }

    }

}
