package app.ads2;

import java.util.concurrent.ScheduledExecutorService;

/**
 * What RetryFailureHandler needs to run a retried load: the scan log buffer its timing goes to and
 * the scheduler its timeout runs on.
 */
public final class RetryScheduler {
    public final ScanLogBuffer buffer;
    public final ScheduledExecutorService executor;

    public RetryScheduler(ScanLogBuffer buffer, ScheduledExecutorService executor) {
        this.buffer = buffer;
        this.executor = executor;
    }
}
