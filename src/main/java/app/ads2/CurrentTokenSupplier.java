/*
 * Supplies the view of the builder's current web view, read afresh at each call, or null while the
 * builder has no web view.
 */
package app.ads2;

public final class CurrentTokenSupplier implements Supplier {
    public final Builder tokenHolder;

    public CurrentTokenSupplier(Builder builder) {
        this.tokenHolder = builder;
    }

    @Override
    public final Object get() {
        AdWebView2 webView = tokenHolder.webView;
        if (webView != null) {
            return webView.getView();
        }
        return null;
    }
}
