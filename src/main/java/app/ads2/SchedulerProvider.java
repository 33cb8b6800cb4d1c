/*
 * Builds an ExecutorBundle on each get() from four parts: the scheduled executor, the shared
 * ThreadPools.DEFAULT service, a ClientConfig around the app context, and the CacheSpec provider
 * wrapped as a LazyValue.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProvider implements Supplier<ExecutorBundle> {

    public final Provider3<ScheduledExecutorService> executorProvider;

    public final Provider3<ClientConfig> helperProvider;

    public final Provider3<CacheSpec> configProvider;

    public SchedulerProvider(Provider3<ScheduledExecutorService> provider3, Provider3<ListenableExecutorService> provider4, Provider3<ClientConfig> provider2, Provider3<CacheSpec> provider) {
        this.executorProvider = provider3;
        this.helperProvider = provider2;
        this.configProvider = provider;
    }

    @Override
    public final ExecutorBundle get() {
        ScheduledExecutorService scheduledExecutorService = this.executorProvider.get();
        ListenableExecutorService listenableExecutorService = ThreadPools.DEFAULT;
        CommonUtil.Checks.checkNotNull(listenableExecutorService);
        // These casts require helperProvider to be a ContextSupplier2 whose contextProvider is a
        // ContextProvider5; any other type throws ClassCastException here.
        Context context = ((ContextProvider5) ((ContextSupplier2) this.helperProvider).contextProvider).getContext();
        // A new ClientConfig is built on every call, from the context as it is at that time.
        ClientConfig contextHolder = new ClientConfig(context);
        // The provider is passed along unresolved, so configProvider.get() is not called during
        // this method.
        LazyValue config = LazyUtil.lazy(this.configProvider);
        return new ExecutorBundle(scheduledExecutorService, listenableExecutorService, contextHolder, config);
    }
}
