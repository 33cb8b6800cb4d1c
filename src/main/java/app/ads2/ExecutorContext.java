package app.ads2;

import android.content.Context;

/** An executor with the app context its work reads. */
public final class ExecutorContext {
    public final ListenableExecutorService executor;
    public final Context context;

    public ExecutorContext(ListenableExecutorService executor, Context context) {
        this.executor = executor;
        this.context = context;
    }
}
