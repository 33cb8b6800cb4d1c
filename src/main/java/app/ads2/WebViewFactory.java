/*
 * Creates an ad web view in a wrapper and attaches a resource-loading web-view client and a chrome
 * client. Any failure becomes a WebViewCreationException.
 */
package app.ads2;

import android.content.Context;
import android.net.TrafficStats;
import android.os.StrictMode;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.signals.AdSession;
import ads.signals.AdsComponents;
import ads.signals.Lifecycle;

@ParametersAreNonnullByDefault
public final class WebViewFactory {
    public static final AdWebView2 createWebView(Context context, AdSize2 adSize, String pageParams, boolean useParent, boolean useNewManager, GestureDetectorHolder gestureDetector, AdIdClient idClient, AdConfig2 adConfig, LifecycleTick lifecycleTick, Lifecycle lifecycle, AdSession adSession, EventReporter eventReporter, AdResponse adResponse, ActionConfig actionConfig) throws WebViewCreationException {
        // Flags are initialized from the context before any view is built.
        Flags2.initialize(context);
        try {
            // The caller's thread policy is saved, relaxed to allow disk reads and writes while
            // the view is constructed, and restored in the outer finally, even when construction
            // throws.
            StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
            try {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(policy).permitDiskReads().permitDiskWrites().build());
                WebViewWrapper webViewWrapper;
                try {
                    // Socket traffic from this thread is tagged while the view is built. The inner
                    // finally clears the tag before the policy is restored.
                    TrafficStats.setThreadStatsTag(264);
                    AdWebView adWebView = new AdWebView(new ActivityContextWrapper(context), adSize, pageParams, useParent, gestureDetector, idClient, adConfig, lifecycle, adSession, eventReporter, adResponse, actionConfig);
                    webViewWrapper = new WebViewWrapper(adWebView);
                    // The web-view client is created around the wrapper rather than the inner
                    // view, and it receives the event reporter and the manager switch.
                    webViewWrapper.setWebViewClient(AdsComponents.instance.platformInfo.createResourceLoader(webViewWrapper, eventReporter, useNewManager));
                    webViewWrapper.setWebChromeClient(new WebViewChromeClient(webViewWrapper));
                }
                finally {
                    TrafficStats.clearThreadStatsTag();
                }
                return webViewWrapper;
            }
            finally {
                StrictMode.setThreadPolicy(policy);
            }
        }
        catch (Throwable throwable) {
            throw new WebViewCreationException(throwable);
        }
    }
}
