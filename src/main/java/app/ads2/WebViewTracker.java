package app.ads2;

import android.content.Context;

import ads.overlay.OverlayCallbacks;

/**
 * Follows one ad's web view (DeviceInfoProvider makes it; ConfigSupplier4 pairs it with the serial
 * pool into both the impression listener set and the overlay listener set): it keeps whether the
 * impression was recorded and whether an overlay covers the ad, and pauses the web view while an
 * overlay is shown, resuming it when the overlay is gone.
 */
public final class WebViewTracker implements AdListener, OverlayCallbacks, PackageListener {
    public final Context context;
    public final AdWebView2 webView;
    public final AdResponse response;
    public final AdConfig2 adConfig;
    public final AdFormat format;
    public boolean impressionRecorded;
    public boolean overlayShown;
    public int progress;
    /** Set once the ad's view is bound and followed (PageComponent puts the tracker in its package listeners). */
    public boolean viewBound;

    public WebViewTracker(Context context, AdWebView2 webView, AdResponse response, AdConfig2 adConfig, AdFormat format) {
        this.context = context;
        this.webView = webView;
        this.response = response;
        this.adConfig = adConfig;
        this.format = format;
    }

    @Override
    public final synchronized void dispatchUpdate() {
        this.impressionRecorded = true;
    }

    @Override
    public final synchronized void onOverlayShown() {
        this.overlayShown = true;
        if (this.webView != null) {
            this.webView.onPause();
        }
    }

    @Override
    public final synchronized void onOverlayHidden() {
        this.overlayShown = false;
        if (this.webView != null) {
            this.webView.onResume();
        }
    }

    @Override
    public final void onOverlayReady() {
    }

    @Override
    public final synchronized void onProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public final synchronized void onOverlayError() {
        this.overlayShown = false;
    }

    @Override
    public final synchronized void onPackageChanged() {
        this.viewBound = true;
    }
}
