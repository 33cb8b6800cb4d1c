package app.ads2;

public final class RequestContext2 implements Provider2<AdHolderFactory> {
    public final Provider3<ListenerSetProxy> overlayListeners;
    public final Provider3<ResultEventSubscriptions> resultSubscriptions;

    public RequestContext2(Provider3<ListenerSetProxy> overlayListeners, Provider3<ResultEventSubscriptions> resultSubscriptions) {
        this.overlayListeners = overlayListeners;
        this.resultSubscriptions = resultSubscriptions;
    }

    @Override
    public final AdHolderFactory get() {
        return new AdHolderFactory(this.overlayListeners.get(), this.resultSubscriptions.get());
    }
}
