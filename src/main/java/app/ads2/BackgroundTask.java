/*
 * Background task that only clears the callback of the queue's loader and returns null.
 */
package app.ads2;

public final class BackgroundTask extends CallbackAsyncTask {
  public BackgroundTask(TaskQueue taskQueue) {
    super(taskQueue);
  }

  @Override
  public final String doInBackground(Object[] objArr) {
    this.loader.callback = null;
    return null;
  }
}
