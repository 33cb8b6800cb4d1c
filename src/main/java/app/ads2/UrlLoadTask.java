/*
 * Runnable that wraps a single WebView.loadUrl call, so the load can be queued and run later by
 * whatever thread executes it.
 */
package app.ads2;

import android.webkit.WebView;

/**
 * Loads a URL on the WebView.
 */
public final class UrlLoadTask implements Runnable {
  public final WebView webView;
  public final String url;

  public UrlLoadTask(
          WebView webView,
          String url) {
    this.webView = webView;
    this.url = url;
  }

  @Override
  public void run() {
    webView.loadUrl(this.url);
  }
}
