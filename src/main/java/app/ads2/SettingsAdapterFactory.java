package app.ads2;

/** Makes an EventDispatcher over the component's event-set provider; a new one on each get. */
public final class SettingsAdapterFactory implements Supplier {
    public final Provider3<EventSetProvider> eventSetProvider;

    public SettingsAdapterFactory(Provider3<EventSetProvider> eventSetProvider) {
        this.eventSetProvider = eventSetProvider;
    }

    @Override
    public final Object get() {
        return new EventDispatcher(this.eventSetProvider.get());
    }
}
