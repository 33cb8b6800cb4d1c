package app.ads2;

/**
 * Pairs the graph's context info, as a lifecycle handler, with the direct executor. The lock is
 * the graph module's instance and is not read.
 */
public final class SignalListenerFactory implements Supplier {
    public final Provider3<? extends LifecycleHandler> provider;

    public SignalListenerFactory(ConnectionLock lock, Provider3<? extends LifecycleHandler> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new TaskWithExecutor<>(this.provider.get(), ThreadPools.DIRECT);
    }
}
