package app.ads2;

/** What AppComponent's adHolderProvider yields: the overlay listener set and the result-event subscriptions, kept together. */
public final class AdHolderFactory {
    public final ListenerSetProxy overlayListeners;
    public final ResultEventSubscriptions resultSubscriptions;

    public AdHolderFactory(ListenerSetProxy overlayListeners, ResultEventSubscriptions resultSubscriptions) {
        this.overlayListeners = overlayListeners;
        this.resultSubscriptions = resultSubscriptions;
    }
}
