package app.ads2;

public final class UiDispatcherFactory implements Provider2<UiDispatcher> {
    public final Provider3<ServiceSetCollection> listeners;

    public UiDispatcherFactory(Provider3<ServiceSetCollection> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final UiDispatcher get() {
        return new UiDispatcher(this.listeners.get());
    }
}
