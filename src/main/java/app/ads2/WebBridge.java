package app.ads2;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import app.dynamic.CertificateCallback;

/**
 * The ad-measurement bridge of a web view ad: whether it is ready and its version, sessions
 * made for a web view, and the views and listeners attached to a session.
 */
public interface WebBridge {
    void addListener(CertificateCallback listener);

    void removeListener(CertificateCallback listener);

    CertificateCallback createSession(String version, WebView webView, String clickSignals, String viewSignals,
            String clickHtml, String viewHtml, ImpressionOwner clickUrls, DisplayType extraHeaders, String touchLog);

    CertificateCallback createSessionLegacy(String version, WebView webView, String clickSignals, String viewSignals,
            String clickHtml, ImpressionOwner viewHtml, DisplayType clickUrls, String extraHeaders);

    CertificateCallback createSessionSimple(String touchEnabled, WebView webView, String clickServerSignal,
            String viewServerSignal, String clickUrl);

    void attachListener(CertificateCallback listener, View view);

    void detachListener(CertificateCallback listener, View view);

    CertificateCallback createSessionWithExtras(String touchEnabled, WebView webView, String clickServerSignal,
            String viewServerSignal, String clickSignals, String viewSignals);

    String getVersion(Context context);

    boolean isReady(Context context);
}
