package app.ads2;

import android.content.Context;

/** The app context with the executor its work runs on. */
public final class ContextExecutorHolder {
    public final Context context;
    public final ListenableExecutorService executor;

    public ContextExecutorHolder(Context context, ListenableExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }
}
