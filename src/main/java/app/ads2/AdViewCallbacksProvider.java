package app.ads2;

/** The graph's provider of an ad's view callbacks: hands out what the format's delegate provider gives. */
public final class AdViewCallbacksProvider implements Supplier<AdViewCallbacks> {
    public final Provider3<AdViewCallbacks> delegateProvider;

    public AdViewCallbacksProvider(Provider3<AdViewCallbacks> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final AdViewCallbacks get() {
        return this.delegateProvider.get();
    }
}
