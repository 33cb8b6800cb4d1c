/*
 * Base AsyncTask whose onPostExecute clears the attached SerialExecutor's active task and asks it
 * to run the next one, so queued tasks run one after another.
 */
package app.ads2;

import android.os.AsyncTask;

public abstract class CallbackAsyncTask extends AsyncTask<Object, Void, String> {

  public final TaskQueue loader;
  public SerialExecutor callback;

  public CallbackAsyncTask(TaskQueue loader) {
    this.loader = loader;
  }

  @Override
  public void onPostExecute(String result) {
    if (callback != null) {
      callback.active = null;
      callback.runNext();
    }
  }
}
