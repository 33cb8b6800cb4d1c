/*
 * Builds a new GmsgParser on every get call from the media config, worker config, scheduled
 * executor and cache settings supplied by the providers, plus the shared default thread pool.
 */
package app.ads2;

import java.util.concurrent.ScheduledExecutorService;

import app.parse.AppLogs;

public final class WebViewServiceFactory implements Supplier {

  @Override
  public final Object get() {
    // The providers must be a MediaConfigProvider and a ProviderFactory4; any other implementation fails
    // here with ClassCastException.
    MediaConfigProvider mediaConfigFactory = (MediaConfigProvider) mediaConfigProvider;
    MediaConfig mediaConfig = mediaConfigFactory.getMediaConfig();
    ProviderFactory4 mediaFactory = (ProviderFactory4) workerConfigProvider;
    WorkerConfig networkConfig = mediaFactory.get();

    ListenableExecutorService defaultExecutor = ThreadPools.DEFAULT;
    // Fails fast with the null check if the shared default pool has not been set up.
    AppLogs.checkNotNull(defaultExecutor);

    // The scheduled executor and cache settings are also read from their providers on each call.
    ScheduledExecutorService scheduledExecutor = scheduledExecutorProvider.get();
    AdCacheConfig cacheSettings = cacheSettingsProvider.get();
    return new GmsgParser(mediaConfig, networkConfig, defaultExecutor, scheduledExecutor, cacheSettings);
  }

  public final Provider3<MediaConfig> mediaConfigProvider;

  public final Provider3<WorkerConfig> workerConfigProvider;

  public final Provider3<ScheduledExecutorService> scheduledExecutorProvider;

  public final Provider3<AdCacheConfig> cacheSettingsProvider;

  /**
   * Stores the providers that get reads each time it builds a parser.
   */
  public WebViewServiceFactory(
      Provider3<MediaConfig> mediaConfigProvider,
      Provider3<WorkerConfig> workerConfigProvider,
      Provider3<ListenableExecutorService> httpExecutorProvider,
      Provider3<ScheduledExecutorService> scheduledExecutorProvider,
      Provider3<AdCacheConfig> cacheSettingsProvider) {
    this.mediaConfigProvider = mediaConfigProvider;
    this.workerConfigProvider = workerConfigProvider;
    this.scheduledExecutorProvider = scheduledExecutorProvider;
    this.cacheSettingsProvider = cacheSettingsProvider;
  }
}
