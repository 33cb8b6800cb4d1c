/*
 * Weak reference to a WebView that lets the WebView be garbage collected.
 */
package app.ads2;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WeakWebView extends WeakReference<WebView> {
  public WeakWebView(WebView r) {
    super(r);
  }
}
