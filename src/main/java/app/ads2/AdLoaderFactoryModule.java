/*
 * Supplier that assembles an ErrorMessageHelper from four injected providers, reading each
 * provider once per get call and handing the values over in a fixed order.
 */
package app.ads2;

public final class AdLoaderFactoryModule<AdT, AdapterT, ListenerT extends ResultCallback8> implements Supplier<ErrorMessageHelper<AdT, AdapterT, ListenerT>> {
    public final Provider3<SignalCache2> appSignalCallProvider;
    public final Provider3<AdLoaderContract<AdT, AdapterT, ListenerT>> callbackProvider;
    public final Provider3<ListenableExecutorService> identityProvider;
    public final Provider3<AdapterFactory<AdapterT, ListenerT>> tiePointProvider;

    /**
     * Arguments arrive as signal cache, executor service, adapter factory and loader contract; the
     * field names do not describe these types, so go by the declared types when rewiring.
     */
    public AdLoaderFactoryModule(Provider3<SignalCache2> provider3, Provider3<ListenableExecutorService> provider32, Provider3<AdapterFactory<AdapterT, ListenerT>> provider33, Provider3<AdLoaderContract<AdT, AdapterT, ListenerT>> provider34) {
        this.appSignalCallProvider = provider3;
        this.identityProvider = provider32;
        this.tiePointProvider = provider33;
        this.callbackProvider = provider34;
    }

    @Override
    public final ErrorMessageHelper<AdT, AdapterT, ListenerT> get() {
        // Values are fetched in the order ErrorMessageHelper's constructor takes them, and a new
        // helper is built on every call.
        SignalCache2 signalCache = this.appSignalCallProvider.get();
        ListenableExecutorService executorType = this.identityProvider.get();
        AdapterFactory adapterFactory = this.tiePointProvider.get();
        AdLoaderContract adLoaderBuilder = this.callbackProvider.get();
        return new ErrorMessageHelper<>(signalCache, executorType, adapterFactory, adLoaderBuilder);
    }
}
