package app.ads2;

/**
 * Supplier that pairs a ThreadRunnable from the injected provider with the direct executor in a
 * new TaskWithExecutor.
 */
public final class ValueProvider8 implements Supplier {
    public final Provider3<ThreadRunnable> provider;

    @Override
    public final Object get() {
        Provider3<ThreadRunnable> provider = this.provider;
        // A task is requested from the provider on each get call.
        ThreadRunnable task = provider.get();
        return new TaskWithExecutor<>(task, ThreadPools.DIRECT);
    }

    public ValueProvider8(OptionsFactory options, Provider3<ThreadRunnable> provider) {
        this.provider = provider;
    }
}
