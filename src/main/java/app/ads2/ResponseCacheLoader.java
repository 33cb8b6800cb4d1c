/*
 * Turns a request context into a cache key and queues a DismissTask with that key on the owner's
 * executor. On the calling thread, the only work is building the key.
 */
package app.ads2;

import java.util.Map;

public final class ResponseCacheLoader implements ResponseProvider {
    public final KeyBuilder keyBuilder;
    public final ImpressionRecorder owner;
    public final KeyValidator validator;

    @Override
    public final void execute(RequestContext requestContext) {
        ImpressionRecorder cacheExecutor = this.owner;
        String buildCacheKey = buildCacheKey(requestContext);
        cacheExecutor.executor.execute(new DismissTask(cacheExecutor, buildCacheKey));
    }

    @Override
    public final String buildCacheKey(RequestContext requestContext) {
        KeyBuilder keyBuilder = this.keyBuilder;
        Map<String, String> params = requestContext.getParams();
        // The parameters are registered with the validator before the key is built, so every map
        // that yields a key passes through it.
        this.validator.register(params);
        return keyBuilder.build(params);
    }

    public ResponseCacheLoader(ImpressionRecorder cacheExecutor, KeyBuilder keyBuilder, KeyValidator keyValidator) {
        this.owner = cacheExecutor;
        this.keyBuilder = keyBuilder;
        this.validator = keyValidator;
    }
}
