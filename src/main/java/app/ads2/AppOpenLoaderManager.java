package app.ads2;

import java.util.concurrent.Executor;

/**
 * Owns the app-open ad loads: failures go to its event relay, follow-up work runs on its executor.
 */
public class AppOpenLoaderManager {
    public final AdEventRelay eventRelay;
    public final Executor executor;

    public AppOpenLoaderManager(AdEventRelay eventRelay, Executor executor) {
        this.eventRelay = eventRelay;
        this.executor = executor;
    }
}
