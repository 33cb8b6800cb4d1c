/*
 * Builds a new AdComponents each time get is called, reading a context, native assets, a loader
 * source and a native ad from four injected providers; nothing is cached between calls.
 */
package app.ads2;

import android.content.Context;

public final class AdComponentsProvider
implements Supplier {
    public final Provider2<UnifiedNativeAssets> adProvider;
    public final Provider2<AdLoaderSource> adLoaderProvider;
    public final Provider2<InternalNativeAd> signalProvider;
    public final Provider2<Context> contextProvider;

    public AdComponentsProvider(Provider2<Context> contextProvider, Provider2<UnifiedNativeAssets> adProvider, Provider2<AdLoaderSource> adLoaderProvider, Provider2<InternalNativeAd> signalProvider) {
        this.contextProvider = contextProvider;
        this.adProvider = adProvider;
        this.adLoaderProvider = adLoaderProvider;
        this.signalProvider = signalProvider;
    }

    @Override
    public final Object get() {
        // The context, assets and loader providers are cast to concrete provider classes and read
        // through those classes' own accessors, so injecting any other Provider2 implementation
        // throws ClassCastException here; only the native-ad provider goes through the generic
        // get.
        Context context = ((ContextProvider3)this.contextProvider).getContext();
        UnifiedNativeAssets unifiedNativeAssets = ((TaskResultWrapper)this.adProvider).getSource();
        AdLoaderSource loaderSource = ((AdLoaderSourceProvider)this.adLoaderProvider).get();
        InternalNativeAd nativeAd = this.signalProvider.get();
        return new AdComponents(context, unifiedNativeAssets, loaderSource, nativeAd);
    }
}
