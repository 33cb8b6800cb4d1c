/*
 * Builds a new ContextHolderRegistry around the set from its provider on every get; the provider
 * must be a SetMergingProvider, or the cast fails.
 */
package app.ads2;

import java.util.Set;

public final class SetProvider3 implements Supplier {
    public final Provider3<Set<TaskWithExecutor<ContextHolder3>>> setProvider;

    public SetProvider3(Provider3<Set<TaskWithExecutor<ContextHolder3>>> provider) {
        this.setProvider = provider;
    }

    @Override
    public final Object get() {
        Set set = ((SetMergingProvider) setProvider).get();
        return new ContextHolderRegistry(set);
    }
}
