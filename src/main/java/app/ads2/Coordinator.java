/*
 * Groups the render component with the signal loader factory, logger, scheduler and executor
 * service it works with, all held in final fields.
 */
package app.ads2;

import java.util.concurrent.ScheduledExecutorService;

/** The render component with the signal loaders, logger and executors it is coordinated with. */
public final class Coordinator {
    public final RenderComponent gateway;
    public final SignalLoaderFactory environment;
    public final Logger2 logger;
    public final ScheduledExecutorService scheduler;
    public final ListenableExecutorService executorService;

    /**
     * Arguments are stored as given, with no null checks, so a null only shows up when that field
     * is used.
     */
    public Coordinator(RenderComponent gateway, SignalLoaderFactory environment, Logger2 logger, ScheduledExecutorService scheduler, ListenableExecutorService executorService) {
        this.gateway = gateway;
        this.environment = environment;
        this.logger = logger;
        this.scheduler = scheduler;
        this.executorService = executorService;
    }
}
