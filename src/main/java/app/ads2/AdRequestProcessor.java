package app.ads2;

import java.util.HashMap;
import java.util.Map;

/**
 * The preload pool of one ad type: the loaded ads of each pool key, dropped once older than the
 * configured window.
 */
public final class AdRequestProcessor implements AdStorage, TaskExecutor {
    public final AdLoaderConfig config;
    public final Map<MetadataSource, SlidingWindowLimiter> limiters = new HashMap<>();

    public AdRequestProcessor(AdLoaderConfig config) {
        this.config = config;
    }

    public final synchronized void store(MetadataSource key, QueueItem<?> item) {
        SlidingWindowLimiter limiter = this.limiters.get(key);
        if (limiter == null) {
            limiter = new SlidingWindowLimiter(this.config.maxAds, this.config.windowMillis);
            this.limiters.put(key, limiter);
        }
        limiter.pending.add(item);
    }
}
