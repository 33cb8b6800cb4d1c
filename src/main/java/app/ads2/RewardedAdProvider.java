/*
 * Builds the rewarded-ad request handler from three injected providers on every get call. A flag
 * chooses the result: at zero or below, a plain manager is returned. Otherwise a rewarded loader
 * bundle feeds a handler that falls back on a reserved plain manager, all on the default thread
 * pool.
 */
package app.ads2;

import android.content.Context;

public final class RewardedAdProvider implements Supplier<RequestHandler<LoadedAd, AdError>> {
  public final Provider2<Context> contextProvider;
  public final Provider2<AdSettings> settingsProvider;
  public final Provider2<AdLoaderFactory3> managerProvider;

  public RewardedAdProvider(
      Provider2<Context> contextProvider,
      Provider2<AdSettings> settingsProvider,
      Provider2<AdLoaderFactory3> managerProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public final RequestHandler<LoadedAd, AdError> get() {
    // All three providers are read before the flag check, even when only the plain manager is
    // returned.
    Context context = contextProvider.get();
    AdSettings settings = settingsProvider.get();
    AdLoaderFactory3 manager = managerProvider.get();

    // Without a positive flag value only the plain processor is used.
    if (FlagsHolder.instance.flags.get(Flags2.rewardedLoaderFlag).intValue() <= 0) {
      return new RequestComponentManager<>();
    }

    AdLoader3 adLoader = new AdLoader3<>();
    // Each call creates a new loader and bundle, and nothing is kept between calls.
    AdLoaderBundle adLoaderBundle = manager.getOrCreateLoader(
        AdType.Rewarded, context, settings, new AdLoaderCallbacks<>(adLoader));

    return new AdLoaderWithFallback<>(
        new ReservedWrapper<>(new RequestComponentManager<>()),
        new AdRequestHandler<>(adLoaderBundle.requestParams, ThreadPools.DEFAULT),
        adLoaderBundle.adProcessor,
        ThreadPools.DEFAULT);
  }
}
