/*
 * A UrlReporter that also keeps a KeyValidator and registers the superclass's params with it while
 * the object is being constructed.
 */
package app.ads2;

import java.util.concurrent.Executor;

@Deprecated
public final class CallbackTask extends UrlReporter {

  public final KeyValidator listener;

  public CallbackTask(
      Executor executor, ReportClient configSource, KeyValidator listener, KeyBuilder request) {
    super(executor, configSource, request);
    this.listener = listener;
    // Runs only after the superclass constructor has completed.
    listener.register(this.params);
  }
}
