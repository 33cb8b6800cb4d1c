/*
 * A Runnable that loads an HTML string into a dispatcher's WebView.
 */
package app.ads2;

public final class LoadDataTask implements Runnable {
  public final StringDispatcher dispatcher;
  public final String content;

  public LoadDataTask(StringDispatcher dispatcher, String content) {
    this.dispatcher = dispatcher;
    this.content = content;
  }

  /**
   * It is a Runnable so it can be posted to the thread that owns the WebView, which Android
   * requires for WebView calls.
   */
  @Override
  public final void run() {
    StringDispatcher dispatcher = this.dispatcher;
    String content = this.content;
    // The content is loaded with MIME type text/html and UTF-8 encoding. loadData takes the string
    // itself, not a URL.
    dispatcher.webView.loadData(content, "text/html", "UTF-8");
  }
}
