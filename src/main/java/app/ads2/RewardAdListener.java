package app.ads2;

import android.view.View;

public final class RewardAdListener implements AsyncFunction {
    public final RequestProducer loader;
    public final AdResponse request;
    public final ConfigPair listener;
    public final PopupDismisser deferred;

    public RewardAdListener(RequestProducer producer, AdResponse response, ConfigPair pair, PopupDismisser dismisser) {
        this.loader = producer;
        this.request = response;
        this.listener = pair;
        this.deferred = dismisser;
    }

    @Override
    public final ExecutingFuture apply(Object obj) {
        try {
            RequestProducer producer = this.loader;
            AdResponse response = this.request;
            ConfigPair pair = this.listener;
            PopupDismisser dismisser = this.deferred;
            AdWebView2 webView = producer.webViewFactory.create(producer.requestParams.executor, response, pair.right.right);
            boolean analyticsEnabled = response.isAnalyticsLoggingEnabled;
            WebViewWrapper wrapper = (WebViewWrapper) webView;
            wrapper.delegate.setAnalyticsLoggingEnabled(analyticsEnabled);
            View view = (View) webView;
            if (dismisser == null) {
                throw null;
            }
            SettableFutureImpl componentFuture = new SettableFutureImpl<>();
            RequestComponent signalSource = producer.signalSource;
            AdRequestConfig2 requestConfig = new AdRequestConfig2(pair, response, null);
            AdViewWrapper viewWrapper = new AdViewWrapper(new OverlayLauncher3(producer.context, producer.webViewFactory, producer.requestParams, producer.adConfig, response, componentFuture, webView, producer.timeSource, producer.enabled), webView);
            ComponentFactory factory = (ComponentFactory) signalSource;
            if (factory == null) {
                throw null;
            }
            AppComponent2 component = new AppComponent2(factory, requestConfig, viewWrapper);
            componentFuture.set(component);
            HtmlRender5 rewardConfig = component.getConfig2();
            wrapper.registerGmsgHandler("/reward", new RewardGmsgHandler(rewardConfig));
            component.getResultCallback().onResult(new AdPauseAction(webView), ThreadPools.DIRECT);
            component.getStorage2().attachTracker(webView, true, producer.enabled ? producer.timeSource : null);
            component.getStorage2();
            ResponseContent content = response.response;
            return AdsApi.Preconditions.then(ActiveViewTracker2.loadAndWait(webView, content.baseUrl, content.html), new RewardAdResultFunction(producer, webView, response, component), producer.executor);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the web view setup without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
