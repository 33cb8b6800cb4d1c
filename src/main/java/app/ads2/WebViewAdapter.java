/*
 * Wraps a WebView for the bridge in WebViewHolder, first turning on JavaScript.
 */
package app.ads2;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public final class WebViewAdapter extends WebViewHolder {
    @SuppressLint({"SetJavaScriptEnabled"})
    public WebViewAdapter(WebView webView) {
        // JavaScript is only switched on when it is off, so an already enabled view is left as it
        // is.
        if (!webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        bridge = new WeakWebView(webView);
    }
}
