/*
 * Supplies a OnceDispatcher over the set of package listener tasks.
 */
package app.ads2;

import java.util.Set;

public final class SetProvider implements Supplier {
    public final Provider3<Set<TaskWithExecutor<PackageListener>>> setProvider;


    @Override
    public final Object get() {
        // The provider must be a SetMergingProvider, or the cast fails.
        Set set = ((SetMergingProvider)
                this.setProvider).get();
        return new OnceDispatcher(set);
    }

    public SetProvider(Provider3<Set<TaskWithExecutor<PackageListener>>> setProvider2) {
        this.setProvider = setProvider2;
    }
}
