package app.ads2;

public final class ResultMapFactory implements ValueFactory {
    public final Provider3<AdSettings> vhProvider;

    @Override // app.ads2.ValueFactory
    public final Object get() {
        // Each get wraps the current AdSettings in a new AdEventRelay.
        AdSettings adSettings = this.vhProvider.get();
        return new AdEventRelay(adSettings);
    }

    public ResultMapFactory(Provider3<AdSettings> provider3) {
        this.vhProvider = provider3;
    }
}
