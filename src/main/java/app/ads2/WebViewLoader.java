/*
 * Creates an ad web view and returns a future that finishes when the view reports it is ready
 * after loading the stored URL. apply builds the view from fixed defaults plus the stored context,
 * settings and session. It wraps the view in a Finisher, attaches a ready listener to the view's
 * client, then starts the load.
 */
package app.ads2;

import ads.signals.AdSession;
import ads.signals.AdsComponents;
import android.content.Context;

public final class WebViewLoader implements AsyncFunction {
    public final Context context; public final GestureDetectorHolder adSettings; public final AdConfig2 settingsHolder;
    public final AdSession callback;
    public final String url;
    
    @Override
    public final ExecutingFuture apply(Object unused) throws WebViewCreationException {
        Context context = this.context; GestureDetectorHolder adSettings = this.adSettings;
        AdConfig2 settingsHolder = this.settingsHolder; AdSession callback = this.callback;
        String url = this.url;
        WebViewFactory webViewFactory = AdsComponents.instance.jsonParser;
        // The view uses the default ad size and the stored context, settings and session; apply's
        // argument plays no part.
        AdWebView2 view = WebViewFactory.createWebView(context, AdSize2.defaultSize(), "", false, false, adSettings, null, settingsHolder, null, null, callback, new EventReporter(), null, null);
        Finisher<AdWebView2> f = new Finisher<>(view);
        // The created view must be a WebViewWrapper, or this cast throws ClassCastException.
        WebViewWrapper webView = (WebViewWrapper)view;
        // completes the returned future once the web view reports it is ready
        ((AdWebViewClient) webView.getAdState()).readyCallback = new WebViewReadyListener(f);
        // Loading starts only after the ready listener is set, so a quick load still completes the
        // Finisher.
        webView.delegate.loadUrl(url);
        // The returned future stays pending until the ready listener fires.
        return f;
    }
    
    public WebViewLoader(Context context, GestureDetectorHolder adSettings, AdConfig2 settingsHolder,
          AdSession callback, String str) {
        this.context = context;
        this.adSettings = adSettings;
        this.settingsHolder = settingsHolder;
        this.callback = callback;
        this.url = str;
    }
}
