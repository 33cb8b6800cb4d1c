/*
 * Makes a new single-thread scheduled executor on each get call, built with the provided thread
 * factory and registered with AppLogs.
 */
package app.ads2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import app.parse.AppLogs;

/**
 * Provides a single-thread scheduled executor that cannot be reconfigured.
 */
public final class ScheduledExecutorFactory implements Supplier {

  public final Provider3<ThreadFactory> threadFactory;

  public ScheduledExecutorFactory(Provider3<ThreadFactory> threadFactory) {
    this.threadFactory = threadFactory;
  }

  @Override
  public final Object get() {
    // The unconfigurable wrapper stops callers from casting back to the pool to change its
    // settings, so it stays at one thread.
    ScheduledExecutorService executor = Executors.unconfigurableScheduledExecutorService(
        Executors.newScheduledThreadPool(1, this.threadFactory.get()));
    AppLogs.register(executor);
    return executor;
  }
}
