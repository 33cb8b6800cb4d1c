/*
 * Produces a CacheStateWriter asynchronously by submitting a JsonResponseCallable built on this
 * object to the given executor.
 */
package app.ads2;

import android.content.Context;

public final class ConfigProvider2 implements Producer2<CacheStateWriter> {
    public final ListenableExecutorService executorService;

    public ConfigProvider2(ConfigSettings configSettings, ListenableExecutorService listenableExecutorService, Context context) {
        this.executorService = listenableExecutorService;
    }

    @Override
    public final ExecutingFuture<CacheStateWriter> get() {
        // Each call submits a fresh task and returns its future.
        return this.executorService.submitListenable(new JsonResponseCallable(this));
    }
}
