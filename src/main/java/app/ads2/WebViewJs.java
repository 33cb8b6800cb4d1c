package app.ads2;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Calls a method of the measurement script's bridge object in a web view. The tree does not name
 * that object; "omidBridge" is chosen here.
 */
public final class WebViewJs {
    private WebViewJs() {
    }

    /** Does nothing when the web view is gone (null). Strings are passed quoted, JSON as is. */
    public static void callJs(WebView webView, String method, Object... args) {
        if (webView == null) {
            return;
        }
        StringBuilder call = new StringBuilder("omidBridge.").append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                call.append(',');
            }
            Object arg = args[i];
            call.append(arg instanceof String ? JSONObject.quote((String) arg) : String.valueOf(arg));
        }
        call.append(')');
        webView.loadUrl("javascript: ".concat(call.toString()));
    }
}
