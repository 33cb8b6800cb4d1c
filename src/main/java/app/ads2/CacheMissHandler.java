package app.ads2;

import app.parse.FunctionArgs;

/**
 * A cache lookup that found nothing (LoadException): the request goes on with no cached ad and
 * the default metadata, which the holder keeps as its response.
 */
public final class CacheMissHandler implements AsyncFunction<LoadException, NullableResponsePair> {
    public final MapperHolder holder;

    public CacheMissHandler(MapperHolder holder) {
        this.holder = holder;
    }

    @Override
    public final ExecutingFuture<NullableResponsePair> apply(LoadException miss) {
        NullableResponsePair response = new NullableResponsePair(null, this.holder.loadDefault());
        this.holder.cached = response;
        return FunctionArgs.immediate(response);
    }
}
