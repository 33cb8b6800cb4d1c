package app.ads2;

import android.content.Context;

// The service ServiceFactory9 builds from its executor, context and config; ServiceHolder4 holds a
// shared one made without them. Nothing reads any member of it.
public final class ServiceImpl {
    public final ListenableExecutorService executor;
    public final Context context;
    public final AdConfig2 config;

    public ServiceImpl() {
        this(null, null, null);
    }

    public ServiceImpl(ListenableExecutorService executor, Context context, AdConfig2 config) {
        this.executor = executor;
        this.context = context;
        this.config = config;
    }
}
