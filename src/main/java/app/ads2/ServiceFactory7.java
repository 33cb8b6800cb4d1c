/*
 * Supplies a new MobileAdsService each time get is called. It keeps nine providers and resolves
 * all of them at that moment. The context and ad config are read through provider-specific
 * getters. The other seven are read with get.
 */
package app.ads2;

import android.content.Context;

public final class ServiceFactory7 implements Supplier {
    public final Provider3<Context> contextProvider;
    public final Provider3<AdConfig2> settingsProvider;
    public final Provider3<CacheStore> keyProvider;
    public final Provider3<AdapterFactory<AdapterDelegate, DelegatingAdCallback>> cacheProvider;
    public final Provider3<AdapterInitializer> clockProvider;
    public final Provider3<AdsInitializer2> logProvider;
    public final Provider3<FirebaseAnalyticsBridge> storeProvider;
    public final Provider3<MeasurementInitializer> httpProvider;
    public final Provider3<AdInspectorController> executorProvider;
    
    /**
     * The constructor only stores the providers; none is resolved until get runs.
     */
    public ServiceFactory7(Provider3<Context> contextProvider, Provider3<AdConfig2> settingsProvider,
                           Provider3<CacheStore> keyProvider, Provider3<AdapterFactory<AdapterDelegate, DelegatingAdCallback>> cacheProvider,
                          Provider3<AdapterInitializer> clockProvider, Provider3<AdsInitializer2> logProvider,
                           Provider3<FirebaseAnalyticsBridge> storeProvider, Provider3<MeasurementInitializer> httpProvider,
                          Provider3<AdInspectorController> executorProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.keyProvider = keyProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
        this.logProvider = logProvider;
        this.storeProvider = storeProvider;
        this.httpProvider = httpProvider;
        this.executorProvider = executorProvider;
    }
    
    @Override
    public final Object get() {
        // Each call pulls a fresh value from every provider, in argument order from left to right.
        // The first two providers must also be a ContextProvider5 and an AdConfigProvider, or a
        // ClassCastException is thrown.
        return new MobileAdsService(((ContextProvider5)(((Object)contextProvider))).getContext(),
                ((AdConfigProvider)(((Object)settingsProvider))).getAdConfig(), keyProvider.get(), cacheProvider.get(),
                clockProvider.get(), logProvider.get(),
                storeProvider.get(), httpProvider.get(),
                executorProvider.get());
    }
}
