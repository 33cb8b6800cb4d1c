/*
 * Names each new thread "AdWorker(NG) #" followed by a counter that starts at 1.
 */
package app.ads2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdWorkerThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        // getAndIncrement keeps numbers unique across concurrent callers: the first thread is #1,
        // the next #2.
        String sb = "AdWorker(NG) #" + this.threadCount.getAndIncrement();
        return new Thread(runnable, sb);
    }
}
