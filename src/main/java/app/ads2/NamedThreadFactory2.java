/*
 * Thread factory that lets the platform default factory build each thread, then renames it "gads-"
 * plus a counter value.
 */
package app.ads2;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {

    public final ThreadFactory delegate;
    public final AtomicInteger threadCounter;

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = delegate.newThread(runnable);
        // The atomic counter keeps names distinct across concurrent calls: the first thread is
        // "gads-1", the next "gads-2", and so on.
        int i = threadCounter.getAndIncrement();
        thread.setName(new StringBuilder(16).append("gads-").append(i).toString());
        return thread;
    }

    public NamedThreadFactory2() {
        this.delegate = Executors.defaultThreadFactory();
        this.threadCounter = new AtomicInteger(1);
    }

}
