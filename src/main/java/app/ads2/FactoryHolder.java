package app.ads2;

public final class FactoryHolder {
    public static final DefaultFactory DEFAULT_FACTORY = new DefaultFactory();
    /** The signal fetcher's module instance (ProviderRegistry's SignalFetcherFactory); it carries nothing. */
    public static final FactoryHolder INSTANCE = new FactoryHolder();
}
