/*
 * Supplies a response provider. With the flag on, it is the primary loader wrapped in a
 * DelegatingWorker with a scheduled executor; otherwise it is the fallback worker.
 */
package app.ads2;

import common.AdUtils;
import java.util.concurrent.ScheduledExecutorService;

public final class WorkerProvider implements Supplier {
    public final Provider3<ResponseCacheLoader> primaryProvider;
    public final Provider3<FallbackWorker> fallbackProvider;
    public final Provider3<ScheduledExecutorService> executorProvider;

    @Override
    public final Object get() {
        // Both providers are wrapped with LazyUtil.lazy, and only the chosen branch calls get on
        // its wrapper.
        LazyValue primary = LazyUtil.lazy(this.primaryProvider);
        LazyValue fallback = LazyUtil.lazy(this.fallbackProvider);
        // The executor is fetched on every call, even when the fallback is returned.
        ScheduledExecutorService scheduledExecutorService = this.executorProvider.get();
        Flag<Boolean> flag = Flags2.USE_NEW_WORKER;
        ResponseProvider delegatingWorker = FlagsHolder.instance.flags.get(flag).booleanValue() ? new DelegatingWorker((ResponseProvider) primary.get(), scheduledExecutorService) : (ResponseProvider) fallback.get();
        AdUtils.checkNotNull(delegatingWorker);
        return delegatingWorker;
    }

    public WorkerProvider(Provider3<ResponseCacheLoader> provider3, Provider3<FallbackWorker> provider32, Provider3<ScheduledExecutorService> provider33) {
        this.primaryProvider = provider3;
        this.fallbackProvider = provider32;
        this.executorProvider = provider33;
    }
}
