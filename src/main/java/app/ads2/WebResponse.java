package app.ads2;

import android.webkit.WebView;

import java.util.Map;

/**
 * What an Open Measurement session is made for: the ad's own web view, or (for a native ad, with no
 * web view) the measurement resources to load by name.
 */
public final class WebResponse {
    public final WebView webView;
    public final Map<String, ResourceHandler> headers;

    public WebResponse(WebView webView, Map<String, ResourceHandler> headers) {
        this.webView = webView;
        this.headers = headers;
    }
}
