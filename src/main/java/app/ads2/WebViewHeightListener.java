/*
 * Reads the "height" parameter and stores it in the web view's adHeight, requesting a layout only
 * when the value changes.
 */
package app.ads2;

import android.text.TextUtils;

import app.parse.FunctionArgs;

import java.util.Map;

/**
 * Applies the content height reported in the "height" parameter to an {@link AdWebView}.
 */
public final class WebViewHeightListener implements ContextParamsHandler {
  public final AdWebView webView;

  public WebViewHeightListener(AdWebView webView) {
    this.webView = webView;
  }

  @Override
  public final void handle(Object uiContext, Map extras) {
    // Null extras, or a missing or empty height value, leave the view unchanged.
    if (extras == null) {
      return;
    }
    String heightParam = (String) extras.get("height");
    if (TextUtils.isEmpty(heightParam)) {
      return;
    }

    try {
      // A value that is not a number, such as "12px", throws NumberFormatException, which is
      // logged and otherwise ignored.
      int height = Integer.parseInt(heightParam);
      synchronized (webView) {
        // The comparison runs under the web view's lock, so a repeated "250" causes no second
        // layout pass.
        if (webView.adHeight != height) {
          webView.adHeight = height;
          webView.requestLayout();
        }
      }
    } catch (Exception e) {
        FunctionArgs.logException(
          "Exception occurred while getting webview content height", e);
    }
  }
}
