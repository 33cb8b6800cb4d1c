package app.ads2;

public final class ResultMapFactory implements ValueFactory {
    public final Provider3<EventSetProvider> vhProvider;

    @Override // app.ads2.ValueFactory
    public final Object get() {
        // Each get wraps the current EventSetProvider in a new AdEventRelay.
        EventSetProvider adSettings = this.vhProvider.get();
        return new AdEventRelay(adSettings);
    }

    public ResultMapFactory(Provider3<EventSetProvider> provider3) {
        this.vhProvider = provider3;
    }
}
