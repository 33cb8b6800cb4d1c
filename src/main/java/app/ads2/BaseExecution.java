package app.ads2;

import java.util.HashSet;

import org.json.JSONObject;

/** A publishing task for the named sessions, with the state JSON taken at startTime. */
public abstract class BaseExecution extends CallbackAsyncTask {
    public final HashSet<String> names;
    public final JSONObject result;
    public final long startTime;

    public BaseExecution(TaskQueue taskQueue, HashSet<String> names, JSONObject result, long startTime) {
        super(taskQueue);
        this.names = names;
        this.result = result;
        this.startTime = startTime;
    }
}
