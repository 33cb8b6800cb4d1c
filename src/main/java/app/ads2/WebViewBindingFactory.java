package app.ads2;

/** Binds the module's ad web view (null when the ad has none) to the ad's lifecycle, a new binding on each get. */
public final class WebViewBindingFactory implements Provider2<WebViewBinding> {
    public final Provider3<AdWebView2> webView;

    public WebViewBindingFactory(Provider3<AdWebView2> webView) {
        this.webView = webView;
    }

    @Override
    public final WebViewBinding get() {
        return new WebViewBinding(this.webView.get());
    }
}
