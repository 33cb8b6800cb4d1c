/*
 * Turns an ad request into a future for its response. Each call builds a new MapperHolder around
 * the request token, and that holder's cached field is both read and written along the way. When
 * nothing is cached, the response comes either from a direct default load or, under the preload
 * flag, from a cache-key lookup in a freshly built pipeline. Every path ends in one future that
 * continues asynchronously on executor2.
 */
package app.ads2;

import app.parse.FunctionArgs;

import java.util.concurrent.Executor;

public final class AdRequestHandler<R extends AdFactory<AdT>, AdT extends AdType>
    implements RequestHandler {

  public final TaskExecutor executor;
  public final Executor executor2;
  public final ResultCallback7<Void> pendingResult = new CacheHitCallback();

  public AdRequestHandler(
      TaskExecutor executor,
      Executor executor2) {
    this.executor = executor;
    this.executor2 = executor2;
  }

  // Uses the cached response when there is one, otherwise loads it, then continues with
  // CacheLoader; any failure is handled by FallbackHandler.
  @Override
  public final ExecutingFuture handle(final RequestParams token, final PrefetchListener session) {
    // The holder is created per call, so its cached value reflects only what it loads itself at
    // construction, not earlier calls to this handler.
    MapperHolder holder =
        new MapperHolder<>(this.executor, token.token, session, this.executor2);
    NullableResponsePair cached = holder.cached;
    ExecutingFuture response;
    if (cached == null) {
      ExecutingFuture loaded;
      if (!FlagsHolder.instance.flags.get(Flags2.preloadFlag).booleanValue()) {
        // With preloading off, the default load becomes the second element of a pair whose first
        // element is null. That pair is stored into holder.cached and wrapped as an
        // already-completed future.
        loaded = AdsApi.immediateFuture(
            holder.cached = new NullableResponsePair(null, holder.loadDefault()));
      } else {
        RequestComponentBuilder adapterBuilder = holder.adapterFactory.getRequestBuilder(holder.request);
        // This cast and the one below assume holder.executor is an AdRequestProcessor; any other
        // TaskExecutor makes this line throw ClassCastException.
        adapterBuilder.setTransactionConfig(
            ((AdRequestProcessor) holder.executor).cacheRequest.payload);
        AdRequestPipeline adResult = ((AdFactory) adapterBuilder.build()).getRenderer();
        PoolRequest cacheRequest = ((AdRequestProcessor) holder.executor).cacheRequest;
        // The cache-key stage is built from the parser's request signals, and CacheLookup then
        // runs on it using the controller's clock to produce the lookup future.
        ControllerHolder step = adResult.executors.transform(
            PipelineStage.GET_CACHE_KEY, adResult.responseParser.requestSignals());
        ExecutingFuture lookup =
            step.transform(new CacheLookup(adResult, cacheRequest), step.controller.clock).toFuture();
        CacheCallback cacheCallback = new CacheCallback(adResult);
        Executor resultExecutor = adResult.scheduler;
        // CacheCallback is attached to the lookup on the renderer's scheduler, separately from the
        // chain built below, so it runs whichever way that chain ends.
        lookup.execute(new CallbackListener<>(lookup, cacheCallback), resultExecutor);
        // Only LoadException is routed to CacheMissHandler here; any other exception from the
        // lookup or from SignalMapperAdapter passes on to the outer Exception handler.
        loaded = FunctionArgs.catching(
            FunctionArgs.chain(
                FutureUtils.asListenable(lookup),
                new SignalMapperAdapter(holder),
                holder.callbackExecutor),
            LoadException.class,
            new CacheMissHandler(holder),
            holder.callbackExecutor);
      }
      response = FunctionArgs.chain(
          loaded, IdentityTransformer.instance, holder.callbackExecutor);
    } else {
      response = AdsApi.immediateFuture(cached);
    }
    return FunctionArgs.catching(
        FunctionArgs.chainAsync(
            FutureUtils.asListenable(response),
            new CacheLoader(this, token, session),
            this.executor2),
        Exception.class,
        new FallbackHandler(),
        this.executor2);
  }

  @Override
  public final Object getComponent() {
    // Always null; this handler exposes no component.
    return null;
  }
}
