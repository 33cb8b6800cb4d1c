/*
 * Holds an executor, a VideoActiveViewNotifier and a ViewProvider2 in public final fields, each
 * set once by the constructor.
 */
package app.ads2;

import java.util.concurrent.Executor;

public final class AdDependencies {
    public final ViewProvider2 networkClient;
    public final Executor executor;
    public final VideoActiveViewNotifier cache;

    public AdDependencies(Executor executor, VideoActiveViewNotifier cache, ViewProvider2 networkClient) {
        this.executor = executor;
        this.networkClient = networkClient;
        this.cache = cache;
    }
}
