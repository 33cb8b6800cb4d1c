package app.ads2;

import android.view.View;

/** Starts the web view client's overlay check once the ad's web view is attached to a window. */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final AdWebViewClient client;
    public final JsBridge overlay;

    public AttachStateListener(AdWebViewClient client, JsBridge overlay) {
        this.client = client;
        this.overlay = overlay;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.client.scheduleOverlayCheck(view, this.overlay, 10);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
