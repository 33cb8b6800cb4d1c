package app.ads2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The preload pool of one ad type: the loaded ads of each pool key, dropped once older than the
 * configured window, with the pool's lookup counts. Callers lock the pool while they use it.
 */
public final class AdRequestProcessor implements AdStorage, TaskExecutor {
    public final AdLoaderConfig config;
    public final Map<MetadataSource, SlidingWindowLimiter> limiters = new HashMap<>();
    public final Counts stats = new Counts();

    /** The counts CacheLoader keeps of its lookups. */
    public static final class Counts {
        public int hits;
        public int misses;
    }

    /** The request the pool's ads are looked up under (AdRequestHandler reads it when preloading). */
    public final PoolRequest cacheRequest;

    public AdRequestProcessor(AdLoaderConfig config) {
        this.config = config;
        this.cacheRequest = new PoolRequest(config, new TransactionConfig());
    }

    public final synchronized void store(MetadataSource key, QueueItem<?> item) {
        SlidingWindowLimiter limiter = this.limiters.get(key);
        if (limiter == null) {
            limiter = new SlidingWindowLimiter(this.config.maxAds, this.config.windowMillis);
            this.limiters.put(key, limiter);
        }
        limiter.pending.add(item);
    }

    /** Drops the queues whose entries have all been taken or have expired. */
    public final void trim() {
        Iterator<Map.Entry<MetadataSource, SlidingWindowLimiter>> iterator = this.limiters.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue().size() == 0) {
                iterator.remove();
            }
        }
    }
}
