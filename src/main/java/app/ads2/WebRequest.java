package app.ads2;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One Open Measurement ad session: a unique name, the publisher of its state (a script web view of
 * its own, or the ad's web view), the tracked ad view and the views registered as not hiding it.
 */
public final class WebRequest extends OmidAdSession {
    public final String name = UUID.randomUUID().toString();
    public final WebResponse response;
    public final WebViewHolder webViewHolder;
    public final List<ViewWeakRef> registeredViews = new ArrayList<>();
    public ViewWeakRef trackedView = new ViewWeakRef(null);

    public WebRequest(OmidPartner omidPartner, WebResponse webResponse) {
        this.response = webResponse;
        this.webViewHolder = webResponse.webView != null ? new WebViewAdapter(webResponse.webView)
                : new WebViewSession(webResponse.headers);
    }

    public final View getTrackedView() {
        return this.trackedView.get();
    }

    /** A view registered twice is kept once. */
    @Override
    public final void registerAdView(View view, AdDismissReason adDismissReason, String str) {
        for (ViewWeakRef ref : this.registeredViews) {
            if (ref.get() == view) {
                return;
            }
        }
        this.registeredViews.add(new ViewWeakRef(view));
    }
}
