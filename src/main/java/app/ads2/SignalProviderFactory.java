/*
 * Supplier that builds a new ResponseCacheLoader on each get. It combines an ImpressionRecorder
 * from one provider, a fresh KeyBuilder and a KeyValidator from the generator provider.
 */
package app.ads2;

public final class SignalProviderFactory implements Supplier {
    public final Provider3<ImpressionRecorder> signalProvider;
    public final Provider3<KeyValidator> generatorProvider;

    @Override
    public final Object get() {
        Object object = this.signalProvider.get();
        ImpressionRecorder executor = ((ImpressionRecorder)object);

        // The KeyBuilder is created directly here on each call, not taken from a provider.
        KeyBuilder keyBuilder = new KeyBuilder();
        // generatorProvider must be a ProviderFactory, or this cast throws
        // ClassCastException.
        object = ((ProviderFactory) this.generatorProvider).get();

        KeyValidator keyValidator = ((KeyValidator)object);

        return new ResponseCacheLoader(executor, keyBuilder, keyValidator);
    }

    public SignalProviderFactory(Provider3<ImpressionRecorder> provider1, Provider3<KeyBuilder> provider2, Provider3<KeyValidator> provider3) {
        // Only the first and third providers are kept.
        this.signalProvider = provider1;
        this.generatorProvider = provider3;
    }
}
