/*
 * Async function that ignores its input and starts a fresh ad load for the stored request and
 * response, bounded by the response's timeout on the scheduler's executor. When the response has
 * an ad id, it attaches a callback that logs the outcome to the scan log buffer.
 */
package app.ads2;

import app.parse.FunctionArgs;

import java.util.concurrent.TimeUnit;

public final class RetryFailureHandler implements AsyncFunction {
    public final AdLoader2 factory;
    public final RetryScheduler scheduler;
    public final ConfigPair request;
    public final AdResponse config;

    public RetryFailureHandler(RetryScheduler scheduler, ConfigPair request, AdResponse config, AdLoader2 factory) {
        this.scheduler = scheduler;
        this.request = request;
        this.config = config;
        this.factory = factory;
    }

    @Override
    public final ExecutingFuture apply(Object obj) {
        RetryScheduler scheduler = this.scheduler;
        ConfigPair pair = this.request;
        AdResponse response = this.config;
        AdLoader2 loader = this.factory;
        ScanLogBuffer buffer = scheduler.buffer;
        ActionConfig dataHolder = pair.right.right;
        // The timeout is in milliseconds; for example, a timeoutMillis of 5000 bounds the load at
        // five seconds.
        ExecutingFuture withTimeout = FunctionArgs.withTimeout(loader.loadAd(pair, response), response.timeoutMillis, TimeUnit.MILLISECONDS, scheduler.executor);
        // Taken once the retried load has been started.
        long enabled = buffer.parent.elapsedRealtime();
        String str = response.adId;
        // Without an ad id nothing is logged. With one, the callback gets the start time taken
        // above, the ad id, the response and the action config.
        if (str != null) {
            withTimeout.execute(new FutureCallbackRunner<>(withTimeout, new ScanLogTask(buffer, enabled, str, response, dataHolder)), ThreadPools.DIRECT);
        }
        return withTimeout;
    }
}
