/*
 * ValueFactory that, on each get, fetches the merged task set from its provider and wraps it in a
 * new EventSetProvider. The provider must be a SetMergingProvider, or the cast fails.
 */
package app.ads2;

import java.util.Set;

public final class SetProviderFactory2 implements ValueFactory {
    public final Provider3<Set<TaskWithExecutor<ResourceLifecycle>>> setProvider;

    @Override // app.ads2.ValueFactory
    public final Object get() {
        Set set = ((SetMergingProvider) this.setProvider).get();
        return new EventSetProvider(set);
    }

    public SetProviderFactory2(Provider3<Set<TaskWithExecutor<ResourceLifecycle>>> setProvider) {
        this.setProvider = setProvider;
    }
}
