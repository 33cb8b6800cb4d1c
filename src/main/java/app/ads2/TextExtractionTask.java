/*
 * When JavaScript is enabled on the WebView, evaluates a script that returns the page body's
 * innerText in an object and hands the result to a TextResultCallback built around this task. With
 * JavaScript off it does nothing; if evaluation throws, the callback gets an empty string.
 */
package app.ads2;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import ads.ContentHashThread;

public final class TextExtractionTask implements Runnable {
  public final ContentHashThread holder;
  public final WebView webView;
  public final ActivityContent listener;
  public final ValueCallback<String> resultCallback;

  public final boolean flag;

  public TextExtractionTask(ContentHashThread holder, ActivityContent listener, WebView webView, boolean flag) {
    this.holder = holder;
    this.listener = listener;
    this.webView = webView;
    this.flag = flag;
    resultCallback = new TextResultCallback(this);
  }
  @Override
  public void run() {
    if (webView.getSettings().getJavaScriptEnabled()) {
      try {
        webView.evaluateJavascript(
            "(function() { return  {text:document.body.innerText}})();", resultCallback);
      } catch (Throwable t) {
        resultCallback.onReceiveValue("");
      }
    }
  }
}
