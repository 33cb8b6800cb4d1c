/*
 * Holds an executor, a config store, a media config and a key. Each get() submits a new
 * JsonLookupTask built from this object to the executor and returns the listenable future of that
 * task's JsonBundle.
 */
package app.ads2;

public final class ProviderTask implements Producer2<JsonBundle> {
    public final ListenableExecutorService executor;
    public final JsonConfigStore config;
    public final MediaConfig signals;
    public final String key;

    public ProviderTask(ListenableExecutorService listenableExecutorService, JsonConfigStore configSource, MediaConfig mediaConfig, String key) {
        this.executor = listenableExecutorService;
        this.config = configSource;
        this.signals = mediaConfig;
        this.key = key;
    }

    @Override // app.ads2.Producer2
    public final ExecutingFuture<JsonBundle> get() {
        return this.executor.submitListenable(new JsonLookupTask(this));
    }
}
