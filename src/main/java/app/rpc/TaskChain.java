package app.rpc;

import android.os.Bundle;

import java.io.IOException;
import java.util.concurrent.Executor;

import app.tasks.Task;
import app.tasks.TaskExecutors;

/**
 * Sends requests to the service; each answer arrives through a task.
 */
public interface TaskChain {
  /** Runs continuations on the thread that completes the task. */
  Executor EXECUTOR = TaskExecutors.directExecutor;

  Task<Bundle> sendRequest(Bundle data);

  /**
   * The reply of a successful task.
   *
   * @throws IOException SERVICE_NOT_AVAILABLE, caused by the task's exception, when the task did
   *                     not succeed
   */
  static Bundle unwrapResult(Task<Bundle> task) throws IOException {
    if (task.isSuccessful()) {
      return task.getResult();
    }
    throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
  }
}
