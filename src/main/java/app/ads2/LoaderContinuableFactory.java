package app.ads2;

import java.util.concurrent.Executor;

/** Pairs the rewarded ad loader, as a continuation with the executor it is told on. */
public final class LoaderContinuableFactory implements Supplier {
    public final Provider3<RewardedAdLoader> loaderProvider;
    public final Provider3<?> executorProvider;

    public LoaderContinuableFactory(Provider3<RewardedAdLoader> loaderProvider, Provider3<?> executorProvider) {
        this.loaderProvider = loaderProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return new TaskWithExecutor<>(this.loaderProvider.get(), (Executor) this.executorProvider.get());
    }
}
