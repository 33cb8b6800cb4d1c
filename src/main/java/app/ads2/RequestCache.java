package app.ads2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The preloaded ad requests, one time-windowed queue per request key, with the cache's lookup
 * counts. Callers lock the cache while they use it.
 */
public final class RequestCache {
    public final Map<MetadataSource, SlidingWindowLimiter> entries = new HashMap<>();
    public final Counts stats = new Counts();

    /** The counts CacheLoader keeps of its lookups. */
    public static final class Counts {
        public int hits;
        public int misses;
    }

    /** Drops the queues whose entries have all been taken or have expired. */
    public final void trim() {
        Iterator<Map.Entry<MetadataSource, SlidingWindowLimiter>> iterator = this.entries.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue().size() == 0) {
                iterator.remove();
            }
        }
    }
}
