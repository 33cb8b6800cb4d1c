package app.ads2;

/**
 * What a preload pool (AdRequestProcessor, the caching executor of AdRequestHandler) looks its ads
 * up under: the pool's config, and the transaction config module (payload) that the request
 * components of a cache lookup are built with (as AdLoader3 builds its own, with no arguments).
 */
public final class PoolRequest {
    public final AdLoaderConfig config;
    public final TransactionConfig payload;

    public PoolRequest(AdLoaderConfig config, TransactionConfig payload) {
        this.config = config;
        this.payload = payload;
    }
}
