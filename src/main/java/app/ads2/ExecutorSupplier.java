/*
 * Pairs the current RewardedAdLoader with an executor in a new TaskWithExecutor on each get.
 */
package app.ads2;

import java.util.concurrent.Executor;

public final class ExecutorSupplier implements Supplier {
    public final Provider3<RewardedAdLoader> rewardedAdLoaderProvider;
    public final Provider3<Executor> executorProvider;

    @Override
    public final Object get() {
        RewardedAdLoader rewardedAdLoader = this.rewardedAdLoaderProvider.get();
        Executor executor = this.executorProvider.get();
        // Only the executor is null-checked; the loader is passed on exactly as its provider
        // returns it.
        AdsApi.Preconditions.checkNotNull(executor);
        return new TaskWithExecutor<>(rewardedAdLoader, executor);
    }

    public ExecutorSupplier(Provider3<RewardedAdLoader> provider3, Provider3<Executor> executorProvider) {
        this.rewardedAdLoaderProvider = provider3;
        this.executorProvider = executorProvider;
    }
}
