package app.ads2;

import android.content.Context;

/** Ties the ad's web view to the ad's lifecycle: pauses, resumes and destroys it with the ad. */
public final class WebViewBinding implements LifecycleHandler {
    public final AdWebView2 webView;

    public WebViewBinding(AdWebView2 webView) {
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
