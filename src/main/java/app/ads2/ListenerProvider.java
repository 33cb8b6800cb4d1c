package app.ads2;

import app.parse.FunctionArgs;

import java.util.concurrent.Executor;

public final class ListenerProvider implements Supplier {
    public final Provider3<RewardedAdLoader> eventProvider;

    public ListenerProvider(Provider3<RewardedAdLoader> eventProvider, Provider3<Executor> executorProvider) {
        this.eventProvider = eventProvider;
    }

    @Override
    public final Object get() {
        RewardedAdLoader loader = this.eventProvider.get();
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        FunctionArgs.checkNotNull(executor);
        return new TaskWithExecutor<>(loader, executor);
    }
}
