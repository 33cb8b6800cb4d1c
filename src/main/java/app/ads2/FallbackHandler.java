package app.ads2;

import app.parse.AppLogs;
import app.parse.FunctionArgs;

/**
 * When serving a request from the ad cache fails, the request goes on without a cached ad: the
 * failure is logged and the result is null.
 */
public final class FallbackHandler implements AsyncFunction<Exception, Object> {
    @Override
    public final ExecutingFuture<Object> apply(Exception failure) {
        AppLogs.logWarning("Could not serve the request from the ad cache.", failure);
        return FunctionArgs.immediate(null);
    }
}
