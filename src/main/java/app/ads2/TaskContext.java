package app.ads2;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * The state a signal-collection engine shares with its tasks: the app context, the executor the
 * tasks run on, the logger, and the session declaration that ConfigFetchTask fetches (retrying
 * while active).
 */
public final class TaskContext {
    public final Context context;
    public final ExecutorService executor;
    public ClearcutLogger logger;
    public volatile ClassDeclaration declaration;
    public volatile boolean active = true;
    public Future pendingTask;
    public Future signalTask;
    public Object target;

    public TaskContext(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }
}
