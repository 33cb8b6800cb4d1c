package app.ads2;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The task graph of ad loading: each task is named by its stage (a RenderEvent),
 * runs on the shared executor, and its start and end are reported to the stage listeners.
 */
public final class SignalCache2 extends TaskFactory2<Object> {
    public SignalCache2(ListenableExecutorService executor, ScheduledExecutorService scheduler, QueueListener<Object> listeners) {
        super(executor, scheduler, listeners);
    }
}
