/*
 * Supplier that assembles a fresh Coordinator on every get call. It pulls the gateway,
 * environment, logger and scheduler from their providers and takes the executor service from the
 * static ThreadPools.DEFAULT pool.
 */
package app.ads2;

import java.util.concurrent.ScheduledExecutorService;

import app.parse.FunctionArgs;

public final class CoordinatorFactory implements Supplier<Coordinator> {
    public final Provider3<RenderComponent> clockProvider;
    public final Provider3<SignalLoaderFactory> environmentProvider;
    public final Provider3<Logger2> loggerProvider;
    public final Provider3<ScheduledExecutorService> executorProvider;

    @Override
    public final Coordinator get() {
        // Each provider is queried on every call, so each Coordinator receives whatever instance
        // the provider returns at that moment.
        RenderComponent gateway = this.clockProvider.get();
        SignalLoaderFactory environment = this.environmentProvider.get();
        Logger2 logger = this.loggerProvider.get();
        ScheduledExecutorService scheduler = this.executorProvider.get();
        ListenableExecutorService executorService = ThreadPools.DEFAULT;
        // Guards the static pool value before it reaches the Coordinator constructor.
        FunctionArgs.checkNotNull(executorService);
        return new Coordinator(gateway, environment, logger, scheduler, executorService);
    }

    /**
     * Providers are only held here; nothing is created until get runs.
     */
    public CoordinatorFactory(Provider3<RenderComponent> clockProvider,
                              Provider3<SignalLoaderFactory> environmentProvider,
                              Provider3<Logger2> loggerProvider,
                              Provider3<ScheduledExecutorService> executorProvider,
                              Provider3<ListenableExecutorService> executorServiceProvider) {
        this.clockProvider = clockProvider;
        this.environmentProvider = environmentProvider;
        this.loggerProvider = loggerProvider;
        this.executorProvider = executorProvider;
    }

}
