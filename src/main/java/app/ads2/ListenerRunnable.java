package app.ads2;

/**
 * Resets the web view and passes the task's options to the web view's content host.
 */
public final class ListenerRunnable implements Runnable {

  public final AdWebView2 webView;
  public final SignalLoaderFactory task;

  public ListenerRunnable(SignalLoaderFactory task, AdWebView2 webView) {
    this.task = task;
    this.webView = webView;
  }

  @Override
  public final void run() {
    webView.reset();
    VideoPlaybackController contentHost = webView.getAdWebViewClient();
    ParcelableFlags hostOptions = task.config.callback;
    if (hostOptions != null && contentHost != null) {
      contentHost.sendInitialState(hostOptions);
    }
  }
}
