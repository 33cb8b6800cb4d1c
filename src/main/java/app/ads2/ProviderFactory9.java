/*
 * Supplier that, on each get, pairs a fresh ThreadRunnable from its provider with
 * ThreadPools.DIRECT in a new TaskWithExecutor.
 */
package app.ads2;

public final class ProviderFactory9 implements Supplier {
    public final Provider3<ThreadRunnable> provider;

    public ProviderFactory9(OptionsFactory options, Provider3<ThreadRunnable> runnableProvider) {
        this.provider = runnableProvider;
    }

    @Override
    public final Object get() {
        ThreadRunnable runnable = this.provider.get();
        return new TaskWithExecutor<>(runnable, ThreadPools.DIRECT);
    }
}
