package app.ads2;

import java.util.concurrent.Executor;

/** Pairs the rewarded ad loader, as an impression listener with the executor it is told on. */
public final class LoaderImpressionListenerFactory implements Supplier {
    public final Provider3<RewardedAdLoader> loaderProvider;
    public final Provider3<?> executorProvider;

    public LoaderImpressionListenerFactory(Provider3<RewardedAdLoader> loaderProvider, Provider3<?> executorProvider) {
        this.loaderProvider = loaderProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return new TaskWithExecutor<>(this.loaderProvider.get(), (Executor) this.executorProvider.get());
    }
}
