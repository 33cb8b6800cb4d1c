/*
 * Keeps the providers it was built with but, when asked, wraps only the context. Each get reads
 * the context provider once and wraps the result in a new ContextHolder, so two gets give two
 * distinct holders even when the context is the same. Querying the context provider only inside
 * get means a context not yet available at wiring time is fine.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * ProviderRegistry's context-holder provider: holds the ad-config signal's dependencies (timeout,
 * runtime, scheduler, executor) and hands out a ContextHolder of the current context on each get.
 */
public final class AdConfigProviderFactory implements Supplier<ContextHolder> {
    public final MsgSessionContainer module;
    public final Provider3<Integer> timeoutProvider;
    public final Provider3<Context> contextProvider;
    public final Provider3<AdsRuntime> runtimeProvider;
    public final Provider3<ScheduledExecutorService> schedulerProvider;
    public final Provider3<ListenableExecutorService> executorProvider;

    public AdConfigProviderFactory(MsgSessionContainer module, Provider3<Integer> timeoutProvider,
            Provider3<Context> contextProvider, Provider3<AdsRuntime> runtimeProvider,
            Provider3<ScheduledExecutorService> schedulerProvider,
            Provider3<ListenableExecutorService> executorProvider) {
        this.module = module;
        this.timeoutProvider = timeoutProvider;
        this.contextProvider = contextProvider;
        this.runtimeProvider = runtimeProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Only the context provider is consulted here; the timeout, runtime, scheduler and executor
     * providers are not called.
     */
    @Override
    public final ContextHolder get() {
        return new ContextHolder(this.contextProvider.get());
    }
}
