package app.ads2;

import java.util.concurrent.Executor;

/** Work bound to the executor it must run on; ExecutorRunner and DeferredRunnable hand runTask() to it. */
public abstract class ExecutorBoundTask {
    public final Executor executor;

    public ExecutorBoundTask(Executor executor) {
        this.executor = executor;
    }

    public abstract void runTask();
}
