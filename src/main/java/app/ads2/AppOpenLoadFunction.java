package app.ads2;

import android.view.View;

import app.parse.FunctionArgs;

/**
 * An app open ad's load step (AdLoaderFactory.loadAd): builds the ad's web view, the AppComponent
 * around it (its overlay an OverlayLauncher that reads the component back from componentFuture),
 * loads the response's page and, once loaded, makes the AppOpenInterstitial
 * (AppOpenInterstitialFactory). The same steps as RewardAdListener and AdLoadAction for their
 * formats.
 */
public final class AppOpenLoadFunction implements AsyncFunction {
    public final AdLoaderFactory loader;
    public final AdResponse response;
    public final ConfigPair pair;
    public final PopupDismisser dismisser;

    public AppOpenLoadFunction(AdLoaderFactory loader, AdResponse response, ConfigPair pair, PopupDismisser dismisser) {
        this.loader = loader;
        this.response = response;
        this.pair = pair;
        this.dismisser = dismisser;
    }

    @Override
    public final ExecutingFuture apply(Object input) {
        try {
            AdLoaderFactory loader = this.loader;
            AdResponse response = this.response;
            ConfigPair pair = this.pair;
            AdWebView2 webView = loader.signalsProvider.createAdLoader(loader.clock.adSize, response, pair.right.right);
            ((WebViewWrapper) webView).delegate.setAnalyticsLoggingEnabled(response.isAnalyticsLoggingEnabled);
            View view = (View) webView;
            if (this.dismisser == null) {
                throw null;
            }
            SettableFutureImpl componentFuture = new SettableFutureImpl<>();
            AdRequestConfig2 requestConfig = new AdRequestConfig2(pair, response, null);
            AdViewWrapper module = new AdViewWrapper(
                    new OverlayLauncher(loader.sessionSource, componentFuture, response, webView, loader.clock, loader.enabled, loader.timerSource),
                    webView);
            ParentComponent parent = (ParentComponent) loader.config;
            if (parent == null) {
                throw null;
            }
            AppComponent component = new AppComponent(parent, requestConfig, module, new ConfigVersion(loader.clock.type));
            componentFuture.set(component);
            component.getConfig().addListener(new AdPauseAction(webView), ThreadPools.DIRECT);
            component.dataRepositoryProvider.get().attachTracker(webView, true, loader.enabled ? loader.timerSource : null);
            AdResponse2 content = response.overlayCallbacks;
            return FunctionArgs.chain(
                    ActiveViewTracker2.loadAndWait(webView, content.baseUrl, content.html),
                    new AppOpenInterstitialFactory(loader, webView, response, component),
                    loader.executor);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the web view setup without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
