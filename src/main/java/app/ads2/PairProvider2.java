/*
 * Each get builds a new AdLoaderPair from a loader factory and a messenger, both taken from the
 * stored providers at call time.
 */
package app.ads2;

public final class PairProvider2 implements Supplier {

    public final Provider3<AdLoaderFactory2> adProvider;

    public final Provider3<JsMessenger> signalProvider;

    @Override
    public final Object get() {
        AdLoaderFactory2 ad = adProvider.get();
        // Requires a ProviderWrapper; any other provider throws ClassCastException.
        JsMessenger signal = ((ProviderWrapper) signalProvider).getMessenger();
        return new AdLoaderPair(ad, signal);
    }

    public PairProvider2(Provider3<AdLoaderFactory2> adProvider, Provider3<JsMessenger> signalProvider) {
        this.adProvider = adProvider;
        this.signalProvider = signalProvider;
    }

}
