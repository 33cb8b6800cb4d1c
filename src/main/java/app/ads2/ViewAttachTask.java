/*
 * Builds an ad web view from the stored response and wraps it in a layout. It then wires the view
 * into a new PageComponent for tracking and loads the response HTML. The returned future finishes
 * only after loading, yielding the adapter over that component.
 */
package app.ads2;

import android.view.View;
import android.widget.FrameLayout;

import app.parse.FunctionArgs;

/**
 * Asynchronously creates and loads the web view for an ad response.
 */
public final class ViewAttachTask implements AsyncFunction {
    public final SignalLoaderFactory environment;
    public final ConfigPair params;
    public final AdResponse slotParams;

    @Override
    public final ExecutingFuture apply(Object input) throws Exception {
        // Layout params come from the environment context and the response density; they drive the
        // web view, the ad size and the interstitial check.
        AdLayoutParams adRequest = FunctionArgs.buildAdLayoutParams(environment.context, slotParams.density);
        AdWebView2 webView = environment.configReader.createAdLoader(adRequest, slotParams, params.right.right);
        ((WebViewWrapper) webView).delegate.setVisible(slotParams.isAnalyticsLoggingEnabled);

        FrameLayout layout;
        // The custom layout is used only when the flag is on and the ad is offline; otherwise
        // TouchInterceptLayout wraps the view.
        if (FlagsHolder.instance.flags.get(Flags2.LAYOUT_FLAG) && slotParams.isOfflineAd) {
            layout = LayoutFactory.create(environment.context, (View) webView, slotParams);
        } else {
            // Wrap content ad webview in a view.
            layout = new TouchInterceptLayout(environment.context, (View) webView, environment.signalFactory.apply(slotParams));
        }

        RenderComponent gateway = this.environment.gateway;
        AdRequestConfig2 requestConfig = new AdRequestConfig2(params, slotParams, null);

        Loader2 clientLoader;
        AdSize adSize;
        ViewAdContext adContext;
        {
            // The client is fetched lazily, so the ad context gets whatever client the web view
            // holds when it asks.
            clientLoader = () -> {
                return webView.getAdWebViewClient();
            };
            adSize = FunctionArgs.toAdSize(adRequest);
            adContext = new ViewAdContext(layout, webView, clientLoader, adSize);
        }

        // A new PageComponent per call ties the tracker and config listener below to this web
        // view.
        PageComponent pageComponent = new PageComponent((ParentComponent) gateway, requestConfig, adContext);
        ActiveViewTracker2 viewFactory = pageComponent.dispatcherProvider46.get();
        viewFactory.attachTracker(webView, false, null);
        OnceDispatcher config = pageComponent.getConfig();
        config.addListener(new ViewListener(webView), ThreadPools.DIRECT);
        ActiveViewTracker2 loadingFactory = pageComponent.dispatcherProvider46.get();

        AdResponse response = this.slotParams;
        String baseUrl = response.overlayCallbacks.baseUrl;
        String html = response.overlayCallbacks.html;
        ExecutingFuture loadFuture = ActiveViewTracker2.loadAndWait(webView, baseUrl, html);
        // Interstitials record their impression once loading completes, on the environment
        // executor.
        if (adRequest.isInterstitial) {
            loadFuture.execute(() -> webView.recordImpression(), environment.executor);
        }

        // Registered for every ad type, not only interstitials.
        loadFuture.execute(new ListenerRunnable(environment, webView), environment.executor);
        return FunctionArgs.chain(loadFuture, new ServiceProviderAdapter(pageComponent), ThreadPools.DIRECT);
    }

    public ViewAttachTask(SignalLoaderFactory environment, ConfigPair params, AdResponse slotParams) {
        this.environment = environment;
        this.params = params;
        this.slotParams = slotParams;
    }


}
