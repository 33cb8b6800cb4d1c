package app.ads2;

import android.webkit.WebView;

/** Destroys the web view the session had when it stopped. */
public final class WebViewReleaseTask implements Runnable {
    public final WebView webView;

    public WebViewReleaseTask(WebViewSession session) {
        this.webView = session.webView;
    }

    @Override
    public final void run() {
        if (this.webView != null) {
            this.webView.destroy();
        }
    }
}
