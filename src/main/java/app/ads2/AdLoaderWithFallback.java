package app.ads2;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class AdLoaderWithFallback<R extends AdFactory<AdT>, AdT extends AdCallbackBase> implements RequestHandler {
   public final RequestHandler<R, AdT> primaryLoader;
   public final RequestHandler<R, AdHolder<AdT>> fallbackLoader;
   public final AdLoadQueue<AdT> reporter;
   public final Executor executor;
   @GuardedBy("this")
   public R result;

   @Override
   public final synchronized ExecutingFuture handle(TokenResult request, PrefetchListener listener) {
      RequestBuilder adapter = ((AdFactory)listener.getRequestBuilder(request.token).build()).getAdapter();
      LocationRecord location = adapter.location;
      String adUnit = adapter.adUnit;
      IntParcelable timeout = adapter.timeout;
      CallbackBinding binding = new CallbackBinding<>(listener, request, location, adUnit, this.executor, timeout, null);
      ExecutingFuture fallbackFuture = FutureUtils.wrap(this.fallbackLoader.handle(request, listener));
      LoadCallback callback = new LoadCallback(this, request, binding, listener);
      return AdsApi.Preconditions.transformAsync(fallbackFuture, callback, this.executor);
   }

   public final ExecutingFuture<AdT> loadFromCache(QueueItem<AdT> response, TokenResult request, PrefetchListener<R> listener) {
      RequestComponentBuilder<R> builder = listener.getRequestBuilder(request.token);
      if (response.cachedResult != null) {
         AdFactory factory = builder.build();
         if (factory.getSignalProvider() != null) {
            response.cachedResult.adStorage.save(factory.getSignalProvider());
         }

         return AdsApi.Preconditions.immediateFuture(response.cachedResult);
      } else {
         builder.setRenderingInfo(response.renderingInfo);
         ExecutingFuture<AdT> future = this.primaryLoader.handle(request, new ConstantProvider(builder));
         this.result = this.primaryLoader.getComponent();
         return future;
      }
   }

   @Override
   public final Object getComponent() {
      AdFactory current;
      synchronized(this) {
         current = this.result;
      }

      return current;
   }

   public AdLoaderWithFallback(RequestHandler<R, AdT> primaryLoader, RequestHandler<R, AdHolder<AdT>> fallbackLoader, AdLoadQueue<AdT> reporter, Executor executor) {
      this.primaryLoader = primaryLoader;
      this.fallbackLoader = fallbackLoader;
      this.reporter = reporter;
      this.executor = executor;
   }
}
