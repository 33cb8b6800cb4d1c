/*
 * Points the owner's tracker at this handler's web view, replacing any earlier one, then tells the
 * tracker that its target changed.
 */
package app.ads2;

import java.lang.ref.WeakReference;
import java.util.Map;

/** "/trackActiveViewUnit" from an ad's web view: the tracker starts following that view. */
public final class ActiveViewUnitHandler implements ContextParamsHandler<Object> {
    public final ActiveViewTracker2 owner;
    public final AdWebView2 webView;

    public ActiveViewUnitHandler(ActiveViewTracker2 owner, AdWebView2 webView) {
        this.owner = owner;
        this.webView = webView;
    }

    @Override
    public final void handle(Object context, Map<String, String> params) {
        ActiveViewTracker tracker = this.owner.holder;
        // Held weakly so the tracker does not keep the web view alive; the message's context and
        // params are not read.
        tracker.viewRef = new WeakReference<>(this.webView);
        tracker.onPackageChanged();
    }
}
