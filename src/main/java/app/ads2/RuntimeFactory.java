/*
 * Supplier that pulls a context, clock, request config, config pair, ad response and report queue
 * from its providers and passes them, in that order, to the PrimaryProvider constructor.
 */
package app.ads2;

import android.content.Context;

public final class RuntimeFactory implements Supplier {
  public final Provider3<Context> contextProvider;
  public final Provider3<Clock> clockProvider;
  public final Provider3<RequestConfig> configProvider;
  public final Provider3<ConfigPair> signalProvider;
  public final Provider3<AdResponse> settingsProvider;
  public final Provider3<ReportQueue> cacheProvider;

  public RuntimeFactory(Provider3<Context> contextProvider, Provider3<Clock> clockProvider, Provider3<RequestConfig> configProvider, Provider3<ConfigPair> signalProvider, Provider3<AdResponse> settingsProvider, Provider3<ReportQueue> cacheProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
    this.signalProvider = signalProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Object get() {
    // The context and settings providers are cast to concrete types and read through getContext
    // and provide instead of get; other Provider3 implementations throw ClassCastException.
    Context context = ((ContextProvider5) contextProvider).getContext();
    Clock clockSource = clockProvider.get();
    RequestConfig configHolder = configProvider.get();
    ConfigPair pgFlags = signalProvider.get();
    AdResponse settings = ((AdResponseProvider) settingsProvider).provide();
    ReportQueue cacheStore = cacheProvider.get();
    // Each get() returns a new PrimaryProvider.
    return new PrimaryProvider(context, clockSource, configHolder, pgFlags, settings, cacheStore);
  }
}
