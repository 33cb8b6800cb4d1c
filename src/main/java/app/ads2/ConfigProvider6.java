/*
 * Supplier that wraps the web view from its provider in a new WebViewConfig on every get call.
 */
package app.ads2;

public final class ConfigProvider6
implements Supplier {
    public final Provider2<AdWebView2> webViewProvider;

    public ConfigProvider6(Provider2<AdWebView2> webViewProvider) {
        this.webViewProvider = webViewProvider;
    }

    @Override
    public final Object get() {
        AdWebView2 adWebView2 = this.webViewProvider.get();
        return new WebViewConfig(adWebView2);
    }
}
