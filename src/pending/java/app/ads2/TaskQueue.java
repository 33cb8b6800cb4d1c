package app.ads2;

import org.json.JSONObject;

/**
 * Publishes the view-tree state through its serial executor, one task at a time; callback holds
 * the last state published, and a BackgroundTask clears it.
 */
public final class TaskQueue {
    public final SerialExecutor executor;
    public JSONObject callback;

    public TaskQueue(SerialExecutor executor) {
        this.executor = executor;
    }
}
