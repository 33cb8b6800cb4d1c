/*
 * Wraps the merged set of signal tasks in a new SignalsBundleHolder on each get() call.
 */
package app.ads2;

import java.util.Set;

public final class SetProviderFactory implements Supplier {
    public final Provider2<Set<TaskWithExecutor<SignalListener>>> setProvider;

    @Override // app.ads2.Provider2
    public final Object get() {
        // The provider must be a SetMergingProvider; any other implementation makes this cast
        // throw ClassCastException.
        return new SignalsBundleHolder(((SetMergingProvider) this.setProvider).get());
    }

    public SetProviderFactory(Provider2<Set<TaskWithExecutor<SignalListener>>> provider2) {
        this.setProvider = provider2;
    }
}
