/*
 * Supplier that builds a new KeyValidator on every get from a context and an ad config.
 */
package app.ads2;

import android.content.Context;

public final class ProviderFactory implements Supplier<KeyValidator> {
    public final Provider3<Context> contextProvider;
    public final Provider3<AdConfig2> headerProvider;

    public ProviderFactory(Provider3<Context> contextProvider, Provider3<AdConfig2> headerProvider) {
        this.contextProvider = contextProvider;
        this.headerProvider = headerProvider;
    }

    @Override
    public final KeyValidator get() {
        // The casts require the providers to be a ContextProvider5 and an AdConfigProvider. Any
        // other Provider3 implementation throws ClassCastException here.
        Context context = ((ContextProvider5) this.contextProvider).getContext();
        AdConfig2 adConfig = ((AdConfigProvider) this.headerProvider).getAdConfig();
        return new KeyValidator(context, adConfig);
    }
}
