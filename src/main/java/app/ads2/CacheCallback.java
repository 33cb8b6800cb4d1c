package app.ads2;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Callback on a preloading AdRequestHandler's cache-key lookup: the result goes on through the
 * handler's own chain, so both outcomes are only logged here (a miss is a normal uncached load).
 */
public final class CacheCallback implements ResultCallback7 {
    public final AdRequestPipeline owner;

    public CacheCallback(AdRequestPipeline owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(@NullableDecl Object result) {
        Logger2.debug("Cache key lookup done.");
    }

    @Override
    public final void onFailure(Throwable cause) {
        Logger2.debug("Cache key lookup found no cached ad.");
    }
}
