/*
 * Supplier that builds a new AdEventForwarder on each get, drawing one value from each of ten
 * providers covering broadcasters, dispatchers, collectors, a network sender and listener sets.
 */
package app.ads2;

public final class ServiceFactoryModule implements Supplier {
    public final Provider3<CancelBinder> adServiceProvider;
    public final Provider3<AppStateListenerBroadcaster> clientEventListenerProvider;
    public final Provider3<ListenerBundle> eventDispatcherProvider;
    public final Provider3<EventSetProvider> eventSetProvider;
    public final Provider3<OnLoadedDispatcher> onLoadedDispatcherProvider;
    public final Provider3<ListenerSetProxy> serviceListenerProvider;
    public final Provider3<ResultCollector> resultCollectorProvider;
    public final Provider3<NetworkSender> resultCollectorActionProvider;
    public final Provider3<OnceDispatcher> oneTimeContainerProvider;
    public final Provider3<ServiceSetCollection> oneTimeSubscriptionsProvider;

    /**
     * Each argument is stored by its type, not by its place in the field list: the fifth argument
     * is the CancelBinder kept in adServiceProvider and the sixth the NetworkSender kept in
     * resultCollectorActionProvider.
     */
    public ServiceFactoryModule(Provider3<AppStateListenerBroadcaster> provider3, Provider3<OnceDispatcher> provider32, Provider3<ServiceSetCollection> provider33, Provider3<OnLoadedDispatcher> provider34, Provider3<CancelBinder> provider35, Provider3<NetworkSender> provider36, Provider3<ResultCollector> provider37, Provider3<ListenerSetProxy> provider38, Provider3<ListenerBundle> provider39, Provider3<EventSetProvider> provider310) {
        this.clientEventListenerProvider = provider3;
        this.oneTimeContainerProvider = provider32;
        this.oneTimeSubscriptionsProvider = provider33;
        this.onLoadedDispatcherProvider = provider34;
        this.adServiceProvider = provider35;
        this.resultCollectorActionProvider = provider36;
        this.resultCollectorProvider = provider37;
        this.serviceListenerProvider = provider38;
        this.eventDispatcherProvider = provider39;
        this.eventSetProvider = provider310;
    }

    @Override
    public final Object get() {
        // Providers are read in the order the constructor received them, matching
        // AdEventForwarder's parameters one for one; every call reads all ten providers again and
        // returns a fresh forwarder.
        return new AdEventForwarder(this.clientEventListenerProvider.get(), this.oneTimeContainerProvider.get(), this.oneTimeSubscriptionsProvider.get(), this.onLoadedDispatcherProvider.get(), this.adServiceProvider.get(), this.resultCollectorActionProvider.get(), this.resultCollectorProvider.get(), this.serviceListenerProvider.get(), this.eventDispatcherProvider.get(), this.eventSetProvider.get());
    }
}
