/*
 * Handles a failed URL load by logging a warning and then publishing null to the observable value
 * it was given.
 */
package ads.display;

import app.ads2.ClientException;
import app.ads2.ErrorListener;
import app.parse.FunctionArgs;

public final class LoadFailureListener implements ErrorListener {
  public final String url;
  public final ObservableValue callback;

  @Override
  public final void onError(ClientException exception) {
    String str = exception.toString();
    // The extra 21 characters of capacity cover the 20-character prefix plus the newline.
    FunctionArgs.warn(new StringBuilder(String.valueOf(url).length() + 21 + String.valueOf(str).length()).append(
        "Failed to load URL: ").append(url).append("\n").append(str).toString());
    // Null is the failure signal to whoever observes the callback value.
    callback.setValue(null);
  }

  public LoadFailureListener(String url, ObservableValue callback) {
    this.url = url;
    this.callback = callback;
  }
}
