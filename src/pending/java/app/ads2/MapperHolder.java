package app.ads2;

import java.util.concurrent.Executor;

/**
 * The state of one AdRequestHandler request: its executor, key, request component source and
 * callback executor, and the response pair once SignalMapperAdapter has mapped it.
 */
public final class MapperHolder<R> {
    public final TaskExecutor executor;
    public final RequestKey request;
    public final PrefetchListener<R> adapterFactory;
    public final Executor callbackExecutor;
    public NullableResponsePair result;

    public MapperHolder(TaskExecutor executor, RequestKey request, PrefetchListener<R> adapterFactory, Executor callbackExecutor) {
        this.executor = executor;
        this.request = request;
        this.adapterFactory = adapterFactory;
        this.callbackExecutor = callbackExecutor;
    }
}
