package app.ads2;

public final class SignalProviderFactory implements Supplier {
    public final Provider3<CacheExecutor> signalProvider;
    public final Provider3<KeyValidator> generatorProvider;

    @Override
    public final Object get() {
        Object object = this.signalProvider.get();
        CacheExecutor executor = ((CacheExecutor)object);

        // A new KeyBuilder is made on every call.
        KeyBuilder keyBuilder = new KeyBuilder();
        // generatorProvider must be a KeyValidatorProvider, or this cast throws
        // ClassCastException.
        object = ((KeyValidatorProvider) this.generatorProvider).get();

        KeyValidator keyValidator = ((KeyValidator)object);

        return new ResponseCacheLoader(executor, keyBuilder, keyValidator);
    }

    public SignalProviderFactory(Provider3<CacheExecutor> provider1, Provider3<KeyBuilder> provider2, Provider3<KeyValidator> provider3) {
        this.signalProvider = provider1;
        this.generatorProvider = provider3;
    }
}
