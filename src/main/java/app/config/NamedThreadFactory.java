/*
 * Builds threads with the platform default factory, then gives every thread the same fixed name,
 * so threads from this factory cannot be told apart by name.
 */
package app.config;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = defaultFactory.newThread(r);
        thread.setName("ScionFrontendApi");
        return thread;
    }
}
