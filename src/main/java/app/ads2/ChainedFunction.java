/*
 * Chains two asynchronous steps: the stored input is fetched through the transformer, and the
 * resulting future feeds the next function on the fetcher's executor.
 */
package app.ads2;

public final class ChainedFunction implements AsyncFunction {
    public final ResourceFetcher outer;
    public final FutureTransformer transformer;
    public final ParcelableAdInfo input;
    public final AsyncFunction next;

    public ChainedFunction(ResourceFetcher outer, FutureTransformer transformer,
            ParcelableAdInfo input, AsyncFunction next) {
        this.outer = outer;
        this.transformer = transformer;
        this.input = input;
        this.next = next;
    }

    @Override
    public final ExecutingFuture apply(Object obj) {
        ResourceFetcher resourceFetcher = this.outer;
        AsyncFunction function = next;
        // The argument must be a BoundedIntHolder even though only the stored input is used.
        BoundedIntHolder resolveCtx = (BoundedIntHolder)obj;
        if (resourceFetcher != null) {
            // The fetch starts before chaining, and the next function runs only after this future
            // completes. Its output becomes the future returned by apply.
            ExecutingFuture transformAsync = transformer.fetch(input);
            return AdsApi.Preconditions.transformAsync(transformAsync, function,
                    resourceFetcher.executor);
        }
        throw null;
    }
}
