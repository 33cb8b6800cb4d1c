package app.ads2;

/** Builds a session's HeaderInfo from its web view, a new one on each get. */
public final class HeaderInfoFactory implements Provider2<HeaderInfo> {
    public final Provider3<AdWebView2> webView;

    public HeaderInfoFactory(Provider3<AdWebView2> webView) {
        this.webView = webView;
    }

    @Override
    public final HeaderInfo get() {
        return new HeaderInfo(this.webView.get());
    }
}
