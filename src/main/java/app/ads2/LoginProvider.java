/*
 * Supplies the ad's ListHolder paired with the shared default pool; each get() calls the holder
 * provider again and builds a new pair around what it returns.
 */
package app.ads2;

import java.util.concurrent.Executor;

/**
 * Pairs the ad's ListHolder with the default pool; the executor provider is ignored.
 */
public final class LoginProvider implements Provider2<TaskWithExecutor<ListHolder>> {
    public final Provider2<ListHolder> holderProvider;

    public LoginProvider(Provider2<ListHolder> holderProvider, Provider2<Executor> executorProvider) {
        this.holderProvider = holderProvider;
    }

    @Override
    public final TaskWithExecutor<ListHolder> get() {
        ListHolder holder = this.holderProvider.get();
        // The pool is the same static one on every call, whatever executor provider was passed in.
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        AdsApi.Preconditions.checkNotNull(executor);
        return new TaskWithExecutor<>(holder, executor);
    }
}
