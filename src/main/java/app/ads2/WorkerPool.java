/*
 * Scheduled executor with a core pool of three threads, all created by the supplied factory.
 */
package app.ads2;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public final class WorkerPool extends ScheduledThreadPoolExecutor {
    public WorkerPool(ThreadFactory threadFactory) {
        super(3, threadFactory);
    }
}
