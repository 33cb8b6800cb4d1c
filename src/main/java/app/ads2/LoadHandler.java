package app.ads2;

import java.util.Map;

import app.parse.AppLogs;

/** The "load" gmsg: the ad asks its web view to load the URL in "url". */
public final class LoadHandler implements ContextParamsHandler<AdWebView2> {
    @Override
    public final void handle(AdWebView2 webView, Map<String, String> params) {
        String url = params.get("url");
        if (url == null) {
            AppLogs.logWarning("URL missing from load GMSG.");
            return;
        }
        webView.loadUrl(url);
    }
}
