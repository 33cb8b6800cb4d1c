package app.ads2;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import app.dynamic.CertificateCallback;
import app.parse.AppLogs;

/**
 * The ad-measurement bridge ToggledWebBridge prefers while useWebBridge is on: the one that drives
 * the Open Measurement SDK module. No such module is loaded in this client, so, like the fallback
 * (ResponseParser), it reports itself not ready and makes no session (null), and a null session
 * has no views or listeners to take.
 */
public final class HttpRequestBuilder implements WebBridge {
    @Override
    public final void addListener(CertificateCallback listener) {
    }

    @Override
    public final void removeListener(CertificateCallback listener) {
    }

    @Override
    public final CertificateCallback createSession(String version, WebView webView, String clickSignals, String viewSignals,
            String clickHtml, String viewHtml, ImpressionOwner clickUrls, DisplayType extraHeaders, String touchLog) {
        return noSession();
    }

    @Override
    public final CertificateCallback createSessionLegacy(String version, WebView webView, String clickSignals, String viewSignals,
            String clickHtml, ImpressionOwner viewHtml, DisplayType clickUrls, String extraHeaders) {
        return noSession();
    }

    @Override
    public final CertificateCallback createSessionSimple(String touchEnabled, WebView webView, String clickServerSignal,
            String viewServerSignal, String clickUrl) {
        return noSession();
    }

    @Override
    public final void attachListener(CertificateCallback listener, View view) {
    }

    @Override
    public final void detachListener(CertificateCallback listener, View view) {
    }

    @Override
    public final CertificateCallback createSessionWithExtras(String touchEnabled, WebView webView, String clickServerSignal,
            String viewServerSignal, String clickSignals, String viewSignals) {
        return noSession();
    }

    /** The module's version; none without the module. */
    @Override
    public final String getVersion(Context context) {
        return null;
    }

    @Override
    public final boolean isReady(Context context) {
        return false;
    }

    private static CertificateCallback noSession() {
        AppLogs.warn("The Open Measurement module is not loaded; the ad is not measured.");
        return null;
    }
}
