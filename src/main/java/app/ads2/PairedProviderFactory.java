package app.ads2;

public final class PairedProviderFactory implements Supplier {
    public final Provider3<ListenerSetProxy> listenerSetProvider;
    public final Provider3<WcSubscriptions> subscriptionsProvider;

    public PairedProviderFactory(Provider3<ListenerSetProxy> provider, Provider3<WcSubscriptions> provider2) {
        this.listenerSetProvider = provider;
        this.subscriptionsProvider = provider2;
    }

    @Override
    public final Object get() {
        // Both providers are asked on every call, listener set first, and a new OverlayListenerForwarder is
        // returned each time.
        ListenerSetProxy listenerSetProxy = this.listenerSetProvider.get();
        WcSubscriptions qualifierSet = this.subscriptionsProvider.get();
        return new OverlayListenerForwarder(listenerSetProxy, qualifierSet);
    }
}
