package app.ads2;

import java.util.concurrent.Executor;

/** Loads the ad inspector's saved state; work that needs it waits on stateLock and runs on executor. */
public final class InspectorLoader {
    public final InspectorState stateLock;
    public final Executor executor;

    public InspectorLoader(InspectorState stateLock, Executor executor) {
        this.stateLock = stateLock;
        this.executor = executor;
    }
}
