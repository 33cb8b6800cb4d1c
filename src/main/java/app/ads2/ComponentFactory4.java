/*
 * Supplier that builds a new BundleTaskProvider on each get, using an executor service, a cache
 * store, an initializer and a run state taken from four providers.
 */
package app.ads2;

public final class ComponentFactory4 implements Supplier {
    public final Provider3<ListenableExecutorService> contextProvider;
    public final Provider3<CacheStore> configProvider;
    public final Provider3<RunState> clockProvider;
    public final Provider3<AdsInitializer2> signalProvider;

    public ComponentFactory4(Provider3<ListenableExecutorService> contextProvider, Provider3<CacheStore> configProvider, Provider3<AdsInitializer2> signalProvider, Provider3<RunState> clockProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.signalProvider = signalProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Each provider's get is called again on every call; nothing is kept between calls.
     */
    @Override
    public final Object get() {
        return new BundleTaskProvider(this.contextProvider.get(), this.configProvider.get(), this.signalProvider.get(), this.clockProvider.get());
    }
}
