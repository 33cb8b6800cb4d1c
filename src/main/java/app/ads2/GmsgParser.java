package app.ads2;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Reads an ad transaction from a stream for the given request config (its InputStreamParser
 * pairs the config with the response read); WebViewServiceFactory builds it.
 */
public final class GmsgParser {
    public final MediaConfig config;
    public final WorkerConfig worker;
    public final ListenableExecutorService executor;
    public final ScheduledExecutorService scheduler;
    public final AdCacheConfig cacheSettings;

    public GmsgParser(MediaConfig config, WorkerConfig worker, ListenableExecutorService executor, ScheduledExecutorService scheduler, AdCacheConfig cacheSettings) {
        this.config = config;
        this.worker = worker;
        this.executor = executor;
        this.scheduler = scheduler;
        this.cacheSettings = cacheSettings;
    }
}
