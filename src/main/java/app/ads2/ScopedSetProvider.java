/*
 * Supplier that reads a set of task-and-executor entries from its provider and wraps it in a new
 * WcSubscriptions on every get.
 */
package app.ads2;

import java.util.Set;

public final class ScopedSetProvider implements Supplier {
    public final Provider3<Set<TaskWithExecutor<ResultEvent>>> setSource;

    public ScopedSetProvider(Provider3<Set<TaskWithExecutor<ResultEvent>>> setSource) {
        this.setSource = setSource;
    }

    @Override
    public Object get() {
        // The provider must be a SetMergingProvider, or this cast throws ClassCastException.
        Set set = ((SetMergingProvider) this.setSource).get();
        return new WcSubscriptions(set);
    }
}
