/*
 * Supplier that builds a ScheduledTask from a provided scheduled executor and clock.
 */
package app.ads2;

import java.util.concurrent.ScheduledExecutorService;

import app.parse.Clock;

public final class ScheduledExecutorProvider2 implements Supplier<ScheduledTask> {
  public final Provider3<ScheduledExecutorService> executorProvider;
  public final Provider3<Clock> clockProvider;

  public ScheduledExecutorProvider2(
      Provider3<ScheduledExecutorService> executorProvider,
      Provider3<Clock> clockProvider) {
    this.executorProvider = executorProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ScheduledTask get() {
    ScheduledExecutorService executor = executorProvider.get();
    Clock clock = clockProvider.get();
    // A new task is built on each get, and its constructor registers it as a listener, so every
    // call adds another registration.
    return new ScheduledTask(executor, clock);
  }
}
