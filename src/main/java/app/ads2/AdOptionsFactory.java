package app.ads2;

/** The module's ad web view; null when the ad has none. */
public final class AdOptionsFactory implements Provider2<AdWebView2> {
    public final Builder module;

    public AdOptionsFactory(Builder module) {
        this.module = module;
    }

    @Override
    public final AdWebView2 get() {
        return this.module.webView;
    }
}
