package app.ads2;

import app.parse.AppLogs;
import ads.display.ConfigManager;
import ads.signals.AdsComponents;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public final class ResourceFetcher {

  public final ListenableExecutorService executor;
  public final RemoteConnectionTask cacheStore;
  public final Supplier2<CacheSpec> responseProvider;

  public ResourceFetcher(ListenableExecutorService executor, RemoteConnectionTask cacheStore, Supplier2<CacheSpec> responseProvider) {
    super();
    this.executor = executor;
    this.cacheStore = cacheStore;
    this.responseProvider = responseProvider;
  }

  public final <RetT> ExecutingFuture<RetT> fetchWithFallback(ParcelableAdInfo adInfo,
                                                              FutureTransformer<InputStream> primary,
                                                              FutureTransformer<InputStream> fallback,
                                                              AsyncFunction<InputStream, RetT> transform) {

    ConfigManager configManager = AdsComponents.instance.dataStore;
    String adUnitId = adInfo.adUnitId;

    ExecutingFuture future;
    if (ConfigManager.isBlank(adUnitId)) {
      BoundedIntHolder error = new BoundedIntHolder(1);
      future = new FailedFuture<>(error);
    } else {
      future = primary.fetch(adInfo);

      future = AppLogs.FunctionArgs.catching(future, ExecutionException.class, ExecutionUnwrapper.INSTANCE
          , executor);
    }

    ExecutingFuture<RetT> transformed = AppLogs.FunctionArgs.transform(ChainableTask.from(future), transform, executor);
    // on failure, retry through the fallback transformer
    return AppLogs.FunctionArgs.catching(transformed, BoundedIntHolder.class, new ChainedFunction(this, fallback
        , adInfo, transform), executor);
  }
}
