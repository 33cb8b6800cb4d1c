/*
 * Creates threads named "AdWorker(prefix) #n", numbering them upward from 1.
 */
package app.ads2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    public final AtomicInteger threadNumber;

    public NamedThreadFactory(String prefixIn) {
        this.prefix = prefixIn;
        this.threadNumber = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String prefix = this.prefix;
        // getAndIncrement gives each caller a distinct number even when threads are created
        // concurrently. With prefix "Loader", the first thread is named "AdWorker(Loader) #1".
        int createdThreadNumber = threadNumber.getAndIncrement();
        StringBuilder threadName = new StringBuilder(prefix.length() + 23);
        threadName.append("AdWorker(");
        threadName.append(prefix);
        threadName.append(") #");
        threadName.append(createdThreadNumber);
        return new Thread(runnable, threadName.toString());
    }
}
