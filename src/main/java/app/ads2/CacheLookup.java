package app.ads2;

import app.parse.FunctionArgs;

/**
 * The GET_CACHE_KEY step of a preloading AdRequestHandler: the request parcel's pool key (its
 * adString) is looked up in the pipeline's own response cache (CacheSpec, which CacheLoader's
 * removeUrl call later takes the entry out of). A request with no key, or one whose key the cache
 * does not hold, fails with LoadException, which CacheMissHandler turns into an uncached load.
 */
public final class CacheLookup implements AsyncFunction<ParcelableAdInfo, ParcelableAdInfo> {
    public final AdRequestPipeline pipeline;
    /** The pool's request the lookup is made for. */
    public final PoolRequest poolRequest;

    public CacheLookup(AdRequestPipeline pipeline, PoolRequest poolRequest) {
        this.pipeline = pipeline;
        this.poolRequest = poolRequest;
    }

    @Override
    public final ExecutingFuture<ParcelableAdInfo> apply(ParcelableAdInfo request) {
        String key = request.adString;
        if (StringUtils.isNullOrEmpty(key)) {
            return new FailedFuture<>(new LoadException("The request has no cache key."));
        }
        CacheSpec cache = this.pipeline.errorHandler.responseProvider.get();
        boolean held;
        synchronized (cache.cache) {
            held = cache.cache.containsKey(key);
        }
        if (!held) {
            return new FailedFuture<>(new LoadException("Nothing is cached under the request's key."));
        }
        return FunctionArgs.immediate(request);
    }
}
