package app.ads2;

import android.view.View;

/**
 * The ad's web view as a View, or null when the builder has none.
 */
public final class ViewHolderProvider implements Provider2<View> {
    public final Builder builder;

    public ViewHolderProvider(Builder builder) {
        this.builder = builder;
    }

    @Override
    public final View get() {
        AdWebView2 webView = this.builder.webView;
        return webView != null ? (View) webView : null;
    }
}
