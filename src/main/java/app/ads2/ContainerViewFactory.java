package app.ads2;

import android.view.View;

/** Gives the view of the module's ad web view; null when the module has no web view. */
public final class ContainerViewFactory implements Provider2<View> {
    public final Builder module;

    public ContainerViewFactory(Builder module) {
        this.module = module;
    }

    @Override
    public final View get() {
        AdWebView2 webView = this.module.webView;
        return webView == null ? null : webView.getView();
    }
}
