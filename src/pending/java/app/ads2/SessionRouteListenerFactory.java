package app.ads2;

/**
 * Pairs the session view, as an ad listener, with the direct executor. The config is the graph
 * module's instance and is not read.
 */
public final class SessionRouteListenerFactory implements Supplier {
    public final Provider3<SessionView> provider;

    public SessionRouteListenerFactory(Builder config, Provider3<SessionView> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new TaskWithExecutor<>(this.provider.get(), ThreadPools.DIRECT);
    }
}
