/*
 * Builds a new SecondaryProvider from seven injected providers each time get is called. Three of
 * the providers are cast to concrete provider types and read through getContext or getValue, while
 * the other four are read through get.
 */
package app.ads2;

import android.content.Context;

public final class ComponentFactory2 implements Supplier {
  public final Provider3<Context> contextProvider;
  public final Provider3<Clock> clockProvider;
  public final Provider3<ConfigPair> configPairProvider;
  public final Provider3<AdResponse> adResponseProvider;
  public final Provider3<ReportQueue> cacheHolderProvider;
  public final Provider3<ResponseProvider> responseProvider;
  public final Provider3<String> stringProvider;

  public ComponentFactory2(Provider3<Context> providerCtx, Provider3<Clock> providerClock, Provider3<ConfigPair> providerConfigPair, Provider3<AdResponse> providerAdResponse, Provider3<ReportQueue> providerCacheHolder, Provider3<ResponseProvider> providerResponse, Provider3<String> providerStr) {
    super();
    this.contextProvider = providerCtx;
    this.clockProvider = providerClock;
    this.configPairProvider = providerConfigPair;
    this.adResponseProvider = providerAdResponse;
    this.cacheHolderProvider = providerCacheHolder;
    this.responseProvider = providerResponse;
    this.stringProvider = providerStr;
  }

  @Override
  public final Object get() {
    // Each call builds a fresh instance. A ClassCastException is thrown if the context, config
    // pair or ad response provider is not of the expected concrete type.
    return new SecondaryProvider(
        ((ContextProvider3)this.contextProvider).getContext(),
        this.clockProvider.get(),
        ((ConfigPairProvider)this.configPairProvider).getValue(),
        ((AdResponseProvider)this.adResponseProvider).getValue(),
        this.cacheHolderProvider.get(),
        this.responseProvider.get(),
        this.stringProvider.get());
  }
}
