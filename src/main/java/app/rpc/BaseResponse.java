package app.rpc;

import android.os.Bundle;

import app.tasks.TaskCompletionSource;

/**
 * A request sent to the service: its id, what kind of message it goes in, the data sent, and
 * the task that completes with the answer.
 */
public abstract class BaseResponse<T> {
  public final int key;
  public final int what;
  public final Bundle request;
  public final TaskCompletionSource<T> completion = new TaskCompletionSource<>();

  public BaseResponse(int key, int what, Bundle request) {
    this.key = key;
    this.what = what;
    this.request = request;
  }

  /** True when the service acknowledges the request and sends no data back. */
  public abstract boolean isOneWay();

  /** Completes the request from the service's reply. */
  public abstract void handleResult(Bundle message);

  /** Completes the task with the result, unless it has already completed. */
  public void setResult(T result) {
    completion.trySetResult(result);
  }

  /** Fails the task with the exception, unless it has already completed. */
  public void setException(RpcException exception) {
    completion.trySetException(exception);
  }
}
