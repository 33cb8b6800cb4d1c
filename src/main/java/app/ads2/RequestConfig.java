/*
 * Captures a CallbackTask's parameters and an executor so that build can create a DeferredTask
 * from them.
 */
package app.ads2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

@Deprecated
public final class RequestConfig {
    public final CallbackTask config;
    public final Executor executor;
    public final Map<String, String> options;

    public RequestConfig(CallbackTask callbackTask, Executor executor) {
        this.config = callbackTask;
        // A null task throws a NullPointerException before any field is set. The params are copied
        // into a new HashMap, so later changes to the task's params do not reach options.
        if (callbackTask != null) {
            this.options = new HashMap(callbackTask.params);
            this.executor = executor;
            return;
        }
        throw null;
    }

    public final DeferredTask build() {
        DeferredTask task = new DeferredTask(this);
        // The new task's params receive all entries from its config's options map.
        task.params.putAll(task.config.options);
        return task;
    }
}
