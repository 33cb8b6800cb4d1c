/*
 * Supplier that builds a TaskWithExecutor from an AdEventRouter and an Executor. Each get asks
 * both providers again, so every call pairs whatever router and executor the providers currently
 * return.
 */
package app.ads2;

import java.util.concurrent.Executor;

public final class ExecutorProviderFactory implements Supplier {
    public final Provider3<AdEventRouter> clientProvider;
    public final Provider3<Executor> executorProvider;

    public ExecutorProviderFactory(Provider3<AdEventRouter> routerProvider, Provider3<Executor> executorProvider2) {
        this.clientProvider = routerProvider;
        this.executorProvider = executorProvider2;
    }

    @Override
    public final Object get() {
        AdEventRouter router = this.clientProvider.get();
        Executor executor = this.executorProvider.get();
        return new TaskWithExecutor<>(router, executor);
    }
}
