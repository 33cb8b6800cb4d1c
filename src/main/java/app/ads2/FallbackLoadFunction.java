package app.ads2;

/**
 * Serves one request of an AdLoaderWithFallback once its pool lookup is done: from the pooled ad
 * when the pool had one, else from the primary loader; either way the request is handed to the
 * load queue so the pool is filled again for its key.
 */
public final class FallbackLoadFunction implements AsyncFunction {
    public final AdLoaderWithFallback owner;
    public final RequestParams request;
    public final CallbackBinding binding;
    public final PrefetchListener listener;

    public FallbackLoadFunction(AdLoaderWithFallback owner, RequestParams request, CallbackBinding binding, PrefetchListener listener) {
        this.owner = owner;
        this.request = request;
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public final ExecutingFuture apply(Object input) {
        AdRequestHolder pooled = (AdRequestHolder) input;
        this.owner.reporter.processNext(this.binding);
        if (pooled != null && pooled.adLoader != null) {
            return this.owner.loadFromCache(pooled.adLoader, this.request, this.listener);
        }
        return this.owner.primaryLoader.handle(this.request, this.listener);
    }
}
