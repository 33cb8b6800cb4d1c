package app.ads2;

import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.Executor;

/**
 * The web view that runs a native ad's page: where it comes from, the latch its page signals once
 * loaded, and the executor the binding runs on.
 */
public final class WebViewManager {
    public final Executor executor;
    /** Null when the ad has no web view. */
    public final WebViewSource webViewProvider;
    public final OneShotLatch loadCondition;

    public WebViewManager(Executor executor, WebViewSource webViewProvider, OneShotLatch loadCondition) {
        this.executor = executor;
        this.webViewProvider = webViewProvider;
        this.loadCondition = loadCondition;
    }

    /** Puts the web view into the ad's container, once its page has loaded. */
    public final void bind(AdRequestCallback ad) {
        ViewGroup container = ad.getAdContainer();
        if (webViewProvider == null || container == null || !loadCondition.isMet()) {
            return;
        }
        try {
            container.addView(webViewProvider.getWebView());
        } catch (WebViewCreationException e) {
            AdsApi.Preconditions.logException("web view can not be obtained", e);
        }
    }

    /** Tells the ad's page that the ad was seen, once the page has loaded. */
    public final void trackImpression(AdRequestCallback ad) {
        if (webViewProvider == null || !loadCondition.isMet()) {
            return;
        }
        try {
            View webView = webViewProvider.getWebView();
            if (webView instanceof AdWebView2) {
                ((AdWebView2) webView).recordImpression();
            }
        } catch (WebViewCreationException e) {
            AdsApi.Preconditions.logException("web view can not be obtained", e);
        }
    }
}
