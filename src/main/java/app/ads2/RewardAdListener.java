/*
 * Async step that turns an ad response into a loaded reward ad. It creates the ad web view and
 * wires a component around it, including overlay launching, reward message handling, pause
 * handling and activity tracking. It then loads the response's overlay HTML and continues
 * asynchronously with RewardAdResultFunction. Any throwable from the setup is rethrown unchecked,
 * so the caller sees the original exception.
 */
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
            // The web view is created for the request's ad size, using this response and the
            // nested right value of the config pair.
            AdWebView2 webView = producer.signals.createAdLoader(producer.requestParams.adSize, response, pair.right.right);
            boolean analyticsEnabled = response.isAnalyticsLoggingEnabled;
            WebViewWrapper wrapper = (WebViewWrapper) webView;
            wrapper.delegate.setAnalyticsLoggingEnabled(analyticsEnabled);
            View view = (View) webView;
            // Both null checks throw NullPointerException before any component is built.
            if (dismisser == null) {
                throw null;
            }
            // The future is created empty and handed to the overlay launcher, then completed with
            // the component once it exists, so the launcher gets the component that wraps it.
            SettableFutureImpl componentFuture = new SettableFutureImpl<>();
            ClientInfo signalSource = producer.signalSource;
            AdRequestConfig2 requestConfig = new AdRequestConfig2(pair, response, null);
            AdViewWrapper viewWrapper = new AdViewWrapper(new OverlayLauncher3(producer.context, producer.signals, producer.requestParams, producer.adConfig, response, componentFuture, webView, producer.timeSource, producer.enabled), webView);
            ParentComponent factory = (ParentComponent) signalSource;
            if (factory == null) {
                throw null;
            }
            AppComponent2 component = new AppComponent2(factory, requestConfig, viewWrapper);
            componentFuture.set(component);
            ListenerBundle rewardConfig = component.getConfig2();
            // Messages sent to "/reward" from the page go to a handler built from the component's
            // listener bundle.
            wrapper.addJsListener("/reward", new RewardGmsgHandler(rewardConfig));
            component.getConfig().addListener(new AdPauseAction(webView), ThreadPools.DIRECT);
            // Activity tracking gets the time source only when the producer's enabled flag is set,
            // and null otherwise.
            component.getStorage2().attachTracker(webView, true, producer.enabled ? producer.timeSource : null);
            component.getStorage2();
            AdResponse2 content = response.overlayCallbacks;
            // Loads the overlay HTML with its base URL into the web view, then runs
            // RewardAdResultFunction on the producer's executor with the loaded result.
            return AdsApi.Preconditions.transformAsync(ActiveViewTracker2.loadAndWait(webView, content.baseUrl, content.html), new RewardAdResultFunction(producer, webView, response, component), producer.executor);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the web view setup without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
