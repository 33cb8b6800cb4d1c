package app.ads2;

import android.content.Context;

/**
 * The lifecycle of a session's web view: pauses, resumes and destroys it with the host (nothing
 * to do when the ad has no web view).
 */
public final class HeaderInfo implements LifecycleHandler {
    public final AdWebView2 webView;

    public HeaderInfo(AdWebView2 webView) {
        this.webView = webView;
    }

    @Override
    public final void onResume(Context context) {
        if (this.webView != null) {
            this.webView.onResume();
        }
    }

    @Override
    public final void onDestroy(Context context) {
        if (this.webView != null) {
            this.webView.destroy();
        }
    }

    @Override
    public final void onPause(Context context) {
        if (this.webView != null) {
            this.webView.onPause();
        }
    }
}
