/*
 * Holds a first and a second RuleItem plus a list of further items, and clone copies every one of
 * them.
 */
package app.config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConditionSet {
    public final List<RuleItem> items;

    public RuleItem first;

    public RuleItem second;

    public ConditionSet() {
        // The two defaults are separate objects, each with an empty name, 0 and no condition.
        this.first = new RuleItem("", 0L, (RuleCondition)null);
        this.second = new RuleItem("", 0L, (RuleCondition)null);
        this.items = new ArrayList();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The one-argument constructor clones the first item into second, but the next line
        // replaces that copy with a clone of this.second.
        ConditionSet cond = new ConditionSet(this.first.clone());
        cond.second = this.second.clone();
        Iterator<RuleItem> iterator = this.items.iterator();

        while(iterator.hasNext()) {
            RuleItem item;
            item = iterator.next();
            cond.items.add(item.clone());
        }

        return cond;
    }

    public ConditionSet(RuleItem item) {
        // Stores the caller's item itself, so later changes to it show through first, while second
        // is an independent clone.
        this.first = item;
        this.second = item.clone();
        this.items = new ArrayList();
    }
}
