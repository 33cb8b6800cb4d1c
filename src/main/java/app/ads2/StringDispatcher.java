package app.ads2;

import android.webkit.WebView;

// The web view that load tasks run against, and the target that string dispatch tasks hand their input to.
public final class StringDispatcher {
    public final WebView webView;
    public final StringTarget target;

    public StringDispatcher(WebView webView, StringTarget target) {
        this.webView = webView;
        this.target = target;
    }
}
