/*
 * Each get submits a new SerializedCallable built around this provider to the task runner and
 * returns that task's future. Results are not cached.
 */
package app.ads2;

public final class TaskResultProvider implements Producer2<InspectorExtrasWriter> {
  public final ListenableExecutorService taskRunner;
  public final AdInspectorController config;

  public TaskResultProvider(ListenableExecutorService taskRunner, AdInspectorController config) {
    this.taskRunner = taskRunner;
    this.config = config;
  }

  @Override
  public final ExecutingFuture<InspectorExtrasWriter> get() {
    return taskRunner.submitListenable(new SerializedCallable(this));
  }
}
