package app.ads2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds the ad-id signal source (AdIdFetcher) from the context, the scheduler its timeout runs on,
 * the executor its mapping runs on and the configured timeout; a new one on each get.
 */
public final class AdIdProviderFactory implements Supplier<AdIdFetcher> {
    public final MsgSessionContainer module;
    public final Provider3<Context> contextProvider;
    public final Provider3<ScheduledExecutorService> schedulerProvider;
    public final Provider3<ListenableExecutorService> executorProvider;
    public final Provider3<Integer> timeoutProvider;

    public AdIdProviderFactory(MsgSessionContainer module, Provider3<Context> contextProvider,
            Provider3<ScheduledExecutorService> schedulerProvider,
            Provider3<ListenableExecutorService> executorProvider, Provider3<Integer> timeoutProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.timeoutProvider = timeoutProvider;
    }

    @Override
    public final AdIdFetcher get() {
        return new AdIdFetcher(new AdSettings(), this.contextProvider.get(), this.schedulerProvider.get(),
                this.executorProvider.get(), this.timeoutProvider.get());
    }
}
