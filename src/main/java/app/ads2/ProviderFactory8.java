/*
 * Builds a new NetworkStateTracker on each get call, reading all five providers at that moment.
 * Four of the providers are cast to concrete provider classes before they are read.
 */
package app.ads2;

import android.content.Context;

import ads.display.AdEventSink;

/** Factory for {@link NetworkStateTracker}. */
public final class ProviderFactory8
    implements Supplier<NetworkStateTracker> {
  public final Provider3<Context> contextProvider;
  public final Provider3<SignalRequest> configProvider;
  public final Provider3<TimestampTracker> settingsProvider;
  public final Provider3<AdCacheConfig> cacheProvider;
  public final Provider3<AdEventSink> inspectorProvider;

  public ProviderFactory8(
      Provider3<Context> contextProvider,
      Provider3<SignalRequest> configProvider,
      Provider3<TimestampTracker> settingsProvider,
      Provider3<AdCacheConfig> cacheProvider,
      Provider3<AdEventSink> inspectorProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
    this.inspectorProvider = inspectorProvider;
  }

  @Override
  public final NetworkStateTracker get() {
    // The arguments follow the constructor's order: context, signal request, timestamp tracker,
    // cache config, then event sink. A provider of any other class makes its cast throw
    // ClassCastException.
    return new NetworkStateTracker(
        ((ContextProvider3) contextProvider).getContext(),
        ((AdConfigFactory) configProvider).get(),
        settingsProvider.get(),
        ((AdCacheConfigProvider) cacheProvider).get(),
        ((ValueProvider7) inspectorProvider).get());
  }
}
