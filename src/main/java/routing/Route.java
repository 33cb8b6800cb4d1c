/*
 * Router whose metadata lives in public mutable fields that the getters return. apply chains a
 * node through the filters in list order. Each filter that accepts the current node replaces it
 * with its result, so a later filter sees what an earlier one returned.
 */
package routing;

import java.util.ArrayList;
import java.util.List;

import api.Router;

public class Route implements Router {
    public List<? extends api.Filter> filters = new ArrayList();
    public String pattern = null;
    public String summary = null;
    public String name = null;
    public int priority = 0;
    public boolean enabled = true;

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getPattern() {
        return this.pattern;
    }

    @Override
    public String getSummary() {
        return this.summary;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    // Passes the node through every accepting filter; null if none accepted it or one rejected it.
    @Override
    public api.Node apply(api.Node node) {
        if (this.filters == null) {
            return null;
        }
        // Records whether any filter accepted the node, so a node that no filter accepts yields
        // null instead of passing through untouched.
        boolean matched = false;
        for (api.Filter filter : this.filters) {
            if (filter.accepts(node)) {
                matched = true;
                node = filter.apply(node);
                if (node == null) {
                    return null;
                }
            }
        }
        if (matched) {
            return node;
        }
        return null;
    }

    @Override
    public String toString() {
        // Returns null when name has not been set.
        return this.name;
    }
}
