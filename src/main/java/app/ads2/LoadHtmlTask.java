/*
 * A Runnable that loads the stored HTML string into the dispatcher's web view as UTF-8 "text/html"
 * data.
 */
package app.ads2;

public final class LoadHtmlTask implements Runnable {
  public final StringDispatcher webView;
  public final String html;

  public LoadHtmlTask(StringDispatcher webView, String html) {
    this.webView = webView;
    this.html = html;
  }

  @Override
  public final void run() {
    StringDispatcher webView = this.webView;
    String html = this.html;
    webView.webView.loadData(html, "text/html", "UTF-8");
  }
}
