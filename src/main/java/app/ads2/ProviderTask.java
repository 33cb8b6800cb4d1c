package app.ads2;

public final class ProviderTask implements ProtoMessage6<JsonBundle> {
    public final ListenableExecutorService executor;
    public final ConfigSource config;
    public final MediaConfig signals;
    public final String key;

    public ProviderTask(ListenableExecutorService listenableExecutorService, ConfigSource configSource, MediaConfig mediaConfig, String key) {
        this.executor = listenableExecutorService;
        this.config = configSource;
        this.signals = mediaConfig;
        this.key = key;
    }

    /**
     * Each call submits a new JsonLookupTask. Results are not cached.
     */
    @Override // app.ads2.ProtoMessage6
    public final ExecutingFuture<JsonBundle> get() {
        return this.executor.submitListenable(new JsonLookupTask(this));
    }
}
