/*
 * Keeps eight providers given at construction. On each get it draws one value from every provider
 * and passes them to a new ServiceComponents, so a part is shared between results only if its
 * provider hands back the same value each time.
 */
package app.ads2;

/** Builds a new ServiceComponents on every get, from the eight bindings a request's services share. */
public final class ServiceComponentsFactory implements Supplier<ServiceComponents> {
    public final Provider3<ConfigPair> requestProvider;
    public final Provider3<AdResponse> responseProvider;
    public final Provider3<AdStateBroadcaster> stateProvider;
    public final Provider3<OnLoadedDispatcher> dispatcherProvider;
    public final Provider3<RequestHandler> handlerProvider;
    public final Provider3<AdContext> contextProvider;
    public final Provider3<AdEventRouter> routerProvider;
    public final Provider3<EventListenerSet> listenersProvider;

    public ServiceComponentsFactory(Provider3<ConfigPair> requestProvider, Provider3<AdResponse> responseProvider, Provider3<AdStateBroadcaster> stateProvider, Provider3<OnLoadedDispatcher> dispatcherProvider, Provider3<RequestHandler> handlerProvider, Provider3<AdContext> contextProvider, Provider3<AdEventRouter> routerProvider, Provider3<EventListenerSet> listenersProvider) {
        this.requestProvider = requestProvider;
        this.responseProvider = responseProvider;
        this.stateProvider = stateProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.handlerProvider = handlerProvider;
        this.contextProvider = contextProvider;
        this.routerProvider = routerProvider;
        this.listenersProvider = listenersProvider;
    }

    @Override
    public final ServiceComponents get() {
        // The argument order must match the ServiceComponents constructor: request pair, response,
        // state broadcaster, loaded dispatcher, handler, context, router, listeners. All eight get
        // calls run left to right before the constructor runs.
        return new ServiceComponents(requestProvider.get(), responseProvider.get(), stateProvider.get(), dispatcherProvider.get(),
                handlerProvider.get(), contextProvider.get(), routerProvider.get(), listenersProvider.get());
    }
}
