package app.ads2;

/** The page's web view, as ConfigProvider6 hands it on. */
public final class WebViewConfig {
    public final AdWebView2 webView;

    public WebViewConfig(AdWebView2 webView) {
        this.webView = webView;
    }
}
