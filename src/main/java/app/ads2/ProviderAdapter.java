package app.ads2;

public final class ProviderAdapter implements Supplier {
    public final Provider3<EventLogger2> provider;

    public ProviderAdapter(Provider3<EventLogger2> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return ((EventLoggerProvider) this.provider).get();
    }
}
