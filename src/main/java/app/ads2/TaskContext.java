package app.ads2;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * The state a signal-collection engine shares with its tasks: the app context, the executor the
 * tasks run on, the class loader of the signal program's code and the key (with its cipher) its
 * method names are decrypted with, the logger, and the session declaration that ConfigFetchTask
 * fetches (retrying while active; pendingTask is that fetch, which CompletionCallable waits for).
 * Engine was this class under a second name.
 */
public final class TaskContext {
    public final Context context;
    public final ExecutorService executor;
    public final ClassLoader classLoader;
    public final byte[] bytes;
    public final AesCipher transformer;
    public ClearcutLogger logger;
    public volatile ClassDeclaration declaration;
    public volatile boolean active = true;
    public volatile Future pendingTask;
    public Future signalTask;
    /** The argument handed to the signal program's methods. */
    public Object target;
    /** Read by ReflectiveUpdateTask and handed on to its method. */
    public boolean forceUpdateEnabled;

    public TaskContext(Context context, ExecutorService executor) {
        this(context, executor, null, null, null);
    }

    public TaskContext(Context context, ExecutorService executor, ClassLoader classLoader, byte[] bytes,
            AesCipher transformer) {
        this.context = context;
        this.executor = executor;
        this.classLoader = classLoader;
        this.bytes = bytes;
        this.transformer = transformer;
    }
}
