/*
 * Thread factory that gives every thread it creates the same fixed name and runs the given
 * runnable.
 */
package app.ads2;

import java.util.concurrent.ThreadFactory;

public final class LoaderThreadFactory implements ThreadFactory {
    public final String threadName;

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, this.threadName);
    }

    public LoaderThreadFactory() {
        this.threadName = "Loader:ExtractorMediaPeriod";
    }
}
