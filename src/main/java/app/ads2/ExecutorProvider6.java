/*
 * On every get, builds an ExecutorScheduler from the shared default thread pool and an AdManager
 * taken from the injected provider.
 */
package app.ads2;

import java.util.concurrent.Executor;
import app.parse.FunctionArgs;

public final class ExecutorProvider6
implements Supplier {
    public final Provider2<AdManager> schedulerProvider;

    public ExecutorProvider6(Provider2<Executor> executorProvider, Provider2<AdManager> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        // checkNotNull fails fast if the static default pool is null.
        FunctionArgs.checkNotNull(executor);
        // schedulerProvider must be an AdServiceFactory; any other Provider2 causes a
        // ClassCastException.
        AdManager scheduler = ((AdServiceFactory)this.schedulerProvider).get();
        return new ExecutorScheduler(executor, scheduler);
    }
}
