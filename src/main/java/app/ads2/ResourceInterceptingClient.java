/*
 * Web view client for API 21 and up that passes each resource request's URL and headers to the
 * inherited interceptRequest.
 */
package app.ads2;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

@TargetApi(21)
public final class ResourceInterceptingClient extends AdWebViewClient {
    public ResourceInterceptingClient(AdWebView2 webView, EventReporter eventReporter, boolean isReportingEnabled) {
        super(webView, eventReporter, isReportingEnabled);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // A null response tells the web view to load the resource itself, so a request without a
        // URL is left to the platform.
        if (webResourceRequest == null || webResourceRequest.getUrl() == null) {
            return null;
        }
        return interceptRequest(webResourceRequest.getUrl().toString(), webResourceRequest.getRequestHeaders());
    }
}
