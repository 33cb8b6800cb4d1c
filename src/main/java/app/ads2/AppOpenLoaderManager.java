package app.ads2;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.concurrent.GuardedBy;

/**
 * Owns the app-open ad loads: failures go to its event relay, follow-up work runs on its executor.
 */
public class AppOpenLoaderManager {
    public final AdEventRelay eventRelay;
    public final Executor executor;
    /** Gives the builder of the app-open loader for a request key. */
    public final PrefetchListener<AppOpenAdLoader<?>> loaderFactory;
    /** The loader of the load in progress, or null. */
    public final AtomicReference<AppOpenAdLoader<?>> loaderSupplier = new AtomicReference<>();
    /** The load in progress; cleared when it ends. */
    @GuardedBy("this")
    public ExecutingFuture<?> currentLoader;

    public AppOpenLoaderManager(AdEventRelay eventRelay, Executor executor, PrefetchListener<AppOpenAdLoader<?>> loaderFactory) {
        this.eventRelay = eventRelay;
        this.executor = executor;
        this.loaderFactory = loaderFactory;
    }

    /** The builder of the loader for the given request key. */
    public RequestComponentBuilder<AppOpenAdLoader<?>> loaderFor(RequestKey key) {
        return this.loaderFactory.getRequestBuilder(key);
    }
}
