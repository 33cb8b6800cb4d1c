package app.ads2;

/**
 * After a rewarded ad's page has loaded, gives the ad its component built: the component's ad
 * session.
 */
public final class RewardAdResultFunction implements AsyncFunction {
    public final RequestProducer producer;
    public final AdWebView2 webView;
    public final AdResponse response;
    public final AppComponent2 component;

    public RewardAdResultFunction(RequestProducer producer, AdWebView2 webView, AdResponse response, AppComponent2 component) {
        this.producer = producer;
        this.webView = webView;
        this.response = response;
        this.component = component;
    }

    @Override
    public final ExecutingFuture apply(Object loaded) {
        return AdsApi.Preconditions.immediate(this.component.getSignals2());
    }
}
