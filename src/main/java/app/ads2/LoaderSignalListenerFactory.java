package app.ads2;

import java.util.concurrent.Executor;

/** Pairs the rewarded ad loader, as a signal listener with the executor it is told on. */
public final class LoaderSignalListenerFactory implements Supplier {
    public final Provider3<RewardedAdLoader> loaderProvider;
    public final Provider3<?> executorProvider;

    public LoaderSignalListenerFactory(Provider3<RewardedAdLoader> loaderProvider, Provider3<?> executorProvider) {
        this.loaderProvider = loaderProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return new TaskWithExecutor<>(this.loaderProvider.get(), (Executor) this.executorProvider.get());
    }
}
