package app.ads2;

/**
 * A Transformer that records an impression if the response asks for it, stops and pauses
 * the ad web view, and returns the service's signals.
 */
public final class PauseAndResumeCallback implements Transformer {
    public final AdWebView2 callbackHandler;
    public final AdResponse config;
    public final AdBaseService resultHolder;

    public PauseAndResumeCallback(RequestProducer requestProducer, AdWebView2 callbackHandler, AdResponse config, AdBaseService resultHolder) {
        this.callbackHandler = callbackHandler;
        this.config = config;
        this.resultHolder = resultHolder;
    }

    @Override
    public final Object apply(Object input) {
        AdWebView2 webView = callbackHandler;
        AdResponse adResponse = config;
        AdBaseService signalsOnlyConfig = resultHolder;
        if (adResponse.recordImpression) {
            webView.recordImpression();
        }
        webView.stopLoading();
        webView.onPause();
        return signalsOnlyConfig.getSignals2();
    }
}
