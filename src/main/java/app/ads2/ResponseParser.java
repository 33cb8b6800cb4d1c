/*
 * A measurement bridge that does nothing. Each session factory logs a warning and returns null,
 * the listener and view calls have empty bodies, getVersion gives null and isReady gives false. A
 * caller that asks for a session therefore gets null, and no view or listener it passes is
 * tracked.
 */
package app.ads2;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import app.dynamic.CertificateCallback;
import app.parse.AppLogs;

/**
 * The ad-measurement bridge that ToggledWebBridge falls back to. This client carries no Open
 * Measurement module for it to load, so it is never ready and makes no session (null); a null
 * session has no views or listeners to take.
 */
public final class ResponseParser implements WebBridge {
    /**
     * Has no effect: no session exists for a listener to be told about.
     */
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

    @Override
    public final String getVersion(Context context) {
        // No version is reported, in line with isReady always being false.
        return null;
    }

    @Override
    public final boolean isReady(Context context) {
        // False for every context, so a caller that checks readiness before asking for a session
        // is told not to ask.
        return false;
    }

    /**
     * All four session factories go through here, so each session request logs one warning and
     * returns null.
     */
    private static CertificateCallback noSession() {
        AppLogs.warn("Open Measurement is not available; the ad is not measured.");
        return null;
    }
}
