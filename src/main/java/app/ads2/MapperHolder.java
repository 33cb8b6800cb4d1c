package app.ads2;

import java.util.concurrent.Executor;

/**
 * The state of one AdRequestHandler request: its executor, key, request component source and
 * callback executor, and the response pair once SignalMapperAdapter has mapped it (or the default
 * one when nothing was looked up).
 */
public final class MapperHolder<R> {
    public final TaskExecutor executor;
    public final RequestKey request;
    public final PrefetchListener<R> adapterFactory;
    public final Executor callbackExecutor;
    public NullableResponsePair cached;

    public MapperHolder(TaskExecutor executor, RequestKey request, PrefetchListener<R> adapterFactory, Executor callbackExecutor) {
        this.executor = executor;
        this.request = request;
        this.adapterFactory = adapterFactory;
        this.callbackExecutor = callbackExecutor;
    }

    /**
     * The pool key of a request that had no cache lookup: there is none, so CacheLoader takes
     * nothing from the pool and the ad is loaded afresh.
     */
    public final MetadataSource loadDefault() {
        return null;
    }
}
