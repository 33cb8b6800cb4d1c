/*
 * Builds the WebViewTracker for one ad from five providers: the context, the ad's web view, the ad
 * response, the ad config and the ad format.
 */
package app.ads2;

import android.content.Context;

/** Makes the web-view tracker of one ad (ServiceGraph names it SessionViewFactory; AppComponent2 uses it too). */
public final class DeviceInfoProvider implements Supplier<WebViewTracker> {
    public final Provider3<Context> contextProvider;
    public final Provider3<AdWebView2> webViewProvider;
    public final Provider3<AdResponse> responseProvider;
    public final Provider3<AdConfig2> adConfigProvider;
    public final Provider3<AdFormat> formatProvider;

    public DeviceInfoProvider(Provider3<Context> contextProvider, Provider3<AdWebView2> webViewProvider, Provider3<AdResponse> responseProvider, Provider3<AdConfig2> adConfigProvider, Provider3<AdFormat> formatProvider) {
        this.contextProvider = contextProvider;
        this.webViewProvider = webViewProvider;
        this.responseProvider = responseProvider;
        this.adConfigProvider = adConfigProvider;
        this.formatProvider = formatProvider;
    }

    @Override
    public final WebViewTracker get() {
        // Each call asks every provider again and builds a new tracker, so two calls give two
        // distinct trackers; nothing is cached here, and whether the inputs are shared depends on
        // the providers alone.
        return new WebViewTracker(this.contextProvider.get(), this.webViewProvider.get(), this.responseProvider.get(), this.adConfigProvider.get(), this.formatProvider.get());
    }
}
