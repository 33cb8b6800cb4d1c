/*
 * Loads an ad by running the fallback loader first and then chaining FallbackLoadFunction, which
 * receives this loader, the request, a callback binding and the listener, onto that future on the
 * shared executor. handle builds the binding from settings in the request builder's adapter.
 * loadFromCache returns a cached ad at once, attaching the factory's signal provider when there is
 * one. Otherwise it passes rendering info to the builder, starts the primary loader and records
 * that loader's component in result. getComponent reads result under the instance lock, the same
 * lock the synchronized handle holds.
 */
package app.ads2;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class AdLoaderWithFallback<R extends AdFactory<AdT>, AdT extends AdCallbackBase> implements RequestHandler {
   public final RequestHandler<R, AdT> primaryLoader;
   public final RequestHandler<R, AdRequestHolder<AdT>> fallbackLoader;
   public final AdLoadQueue<AdT> reporter;
   public final Executor executor;
   /**
    * Component last reported by the primary loader; written in loadFromCache and read under this
    * object's lock in getComponent.
    */
   @GuardedBy("this")
   public R result;

   @Override
   public final synchronized ExecutingFuture handle(RequestParams request, PrefetchListener listener) {
      // Builds the token's request component once, only to read its adapter; the adapter's request
      // location, ad unit id and orientation value are copied into the binding.
      MediaConfig adapter = ((AdFactory)listener.getRequestBuilder(request.token).build()).getAdapter();
      LocationRecord location = adapter.adRequest;
      String adUnit = adapter.adUnitId;
      IntParcelable timeout = adapter.orientation;
      CallbackBinding binding = new CallbackBinding<>(listener, request, location, adUnit, this.executor, timeout, null);
      // The fallback loader always runs first; FallbackLoadFunction executes on this loader's
      // executor once the fallback future completes.
      ExecutingFuture fallbackFuture = this.fallbackLoader.handle(request, listener);
      FallbackLoadFunction callback = new FallbackLoadFunction(this, request, binding, listener);
      return AdsApi.Preconditions.transformAsync(fallbackFuture, callback, this.executor);
   }

   public final ExecutingFuture<AdT> loadFromCache(QueueItem<AdT> response, RequestParams request, PrefetchListener<R> listener) {
      RequestComponentBuilder<R> builder = listener.getRequestBuilder(request.token);
      // A cached result skips loading entirely and is wrapped in an already completed future.
      if (response.cachedResult != null) {
         AdFactory factory = builder.build();
         // The cached result's delegate is replaced only by a non-null signal provider, so an
         // existing delegate stays when the factory has none.
         if (factory.getSignalProvider() != null) {
            response.cachedResult.delegate = factory.getSignalProvider();
         }

         return AdsApi.Preconditions.immediateFuture(response.cachedResult);
      } else {
         // Rendering info must be set on the builder before it is wrapped for the primary loader,
         // so that loader's build sees it.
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

   public AdLoaderWithFallback(RequestHandler<R, AdT> primaryLoader, RequestHandler<R, AdRequestHolder<AdT>> fallbackLoader, AdLoadQueue<AdT> reporter, Executor executor) {
      this.primaryLoader = primaryLoader;
      this.fallbackLoader = fallbackLoader;
      this.reporter = reporter;
      this.executor = executor;
   }
}
