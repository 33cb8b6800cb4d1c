package app.ads2;

import java.util.concurrent.Executor;

/**
 * A {@link Supplier} that pairs the provided {@link ThreadRunnable} with the direct executor
 * in a {@link TaskWithExecutor}.
 */
public final class TaggedValueProvider implements Supplier {
    public final Provider3<ThreadRunnable> threadRunnableProvider;

    public TaggedValueProvider(OptionsFactory factory, Provider3<ThreadRunnable> threadRunnableProvider) {
        this.threadRunnableProvider = threadRunnableProvider;
    }

    @Override
    public final Object get() {
        ThreadRunnable threadRunnable = this.threadRunnableProvider.get();
        Executor executor = ThreadPools.DIRECT;
        return new TaskWithExecutor<>(threadRunnable, executor);
    }
}
