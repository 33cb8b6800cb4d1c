package app.ads2;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The task graph of ad loading: each task is named by its stage (a RenderEvent),
 * runs on the shared executor, and its start and end are reported to the stage listeners.
 */
public final class SignalCache2 extends TaskFactory2<Object> {
    /** Whether the last ad load, and the last signal task, succeeded (AdLoadCallback2, SignalCallback). */
    public volatile boolean loaded;
    public volatile boolean result;

    public SignalCache2(ListenableExecutorService executor, ScheduledExecutorService scheduler, QueueListener<Object> listeners) {
        super(executor, scheduler, listeners);
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public final void setResult(boolean result) {
        this.result = result;
    }
}
