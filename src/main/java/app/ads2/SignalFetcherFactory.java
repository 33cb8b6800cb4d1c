/*
 * Each get draws a scheduler and a context from their providers and makes a fetcher of its own
 * around them.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/** Builds the parental-controls signal source (ScheduledSignalFetcher) from new signal settings, the scheduler and the context. */
public final class SignalFetcherFactory implements Supplier<ScheduledSignalFetcher> {
    /**
     * The module is stored, but get never reads it.
     */
    public final FactoryHolder module;
    public final Provider3<ScheduledExecutorService> schedulerProvider;
    public final Provider3<Context> contextProvider;

    public SignalFetcherFactory(FactoryHolder module, Provider3<ScheduledExecutorService> schedulerProvider,
            Provider3<Context> contextProvider) {
        this.module = module;
        this.schedulerProvider = schedulerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final ScheduledSignalFetcher get() {
        // The settings are built fresh on every call, so no two fetchers share one SignalSettings.
        return new ScheduledSignalFetcher(new SignalSettings(), this.schedulerProvider.get(), this.contextProvider.get());
    }
}
