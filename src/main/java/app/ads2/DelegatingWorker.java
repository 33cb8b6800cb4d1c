/*
 * Wraps a ResponseProvider so each ping runs on a scheduled executor rather than the caller's
 * thread, while cache keys still come straight from the wrapped provider.
 */
package app.ads2;

import java.util.concurrent.ScheduledExecutorService;

/** Sends each ping through the given worker, on the scheduled executor. */
public final class DelegatingWorker implements ResponseProvider {
    public final ResponseProvider delegate;
    public final ScheduledExecutorService executor;

    public DelegatingWorker(ResponseProvider delegate, ScheduledExecutorService executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void execute(RequestContext requestContext) {
        // Returns once the task is queued, so a failure inside the delegate is raised on the
        // executor and never reaches this caller.
        this.executor.execute(() -> this.delegate.execute(requestContext));
    }

    @Override
    public final String buildCacheKey(RequestContext requestContext) {
        return this.delegate.buildCacheKey(requestContext);
    }
}
