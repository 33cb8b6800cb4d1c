package app.ads2;

import android.content.Context;

// The cache CacheProvider hands out: the app's context and the pool its work runs on.
public final class CacheImpl {
    public final Context context;
    public final ListenableExecutorService executor;

    public CacheImpl(Context context, ListenableExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }
}
