package app.ads2;

/**
 * Pairs the graph's context info, as an ad listener, with the direct executor. The lock is the
 * graph module's instance and is not read.
 */
public final class SignalRouteListenerFactory implements Supplier {
    public final Provider3<AdListener> provider;

    public SignalRouteListenerFactory(ConnectionLock lock, Provider3<AdListener> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new TaskWithExecutor<>(this.provider.get(), ThreadPools.DIRECT);
    }
}
