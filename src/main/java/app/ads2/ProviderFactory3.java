/*
 * On each get, wraps the current DependencyHolder in a TaskWithExecutor bound to the shared
 * ThreadPools.SERIAL executor.
 */
package app.ads2;

public final class ProviderFactory3 implements Supplier {
    public final Provider3<DependencyHolder> dependencyProvider;

    @Override
    public final Object get() {
        DependencyHolder dependencyHolder = this.dependencyProvider.get();
        return new TaskWithExecutor<>(dependencyHolder, ThreadPools.SERIAL);
    }

    public ProviderFactory3(ViewAdContext viewAdContext, Provider3<DependencyHolder> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }
}
