package app.ads2;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import app.parse.AppLogs;

/**
 * Builds the task scheduler from the shared executor, a scheduled executor and the registered tasks.
 */
public final class SchedulerFactory implements Supplier {
  public final Provider3<ScheduledExecutorService> executor;
  public final Provider3<TaskSet> registry;

  public SchedulerFactory(Provider3<ListenableExecutorService> listenableExecutor,
      Provider3<ScheduledExecutorService> executor, Provider3<TaskSet> registry) {
    this.executor = executor;
    this.registry = registry;
  }

  @Override
  public final Object get() {
    // Every call uses the shared default pool, registered before it is handed to the scheduler.
    ListenableExecutorService listenableExecutor = ThreadPools.DEFAULT;
    AppLogs.register(listenableExecutor);
    ScheduledExecutorService scheduler = this.executor.get();
    // Reads the set directly from the registry's SetMergingProvider. If registry is not a
    // RegistryProvider backed by a SetMergingProvider, the casts throw ClassCastException.
    Set tasks = ((SetMergingProvider) ((RegistryProvider) this.registry).setFactory).get();
    TaskSet taskSet = new TaskSet(tasks);
    // A new SignalCache2 is built on each call.
    return new SignalCache2(listenableExecutor, scheduler, taskSet);
  }
}
