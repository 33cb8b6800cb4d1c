/*
 * Launches an ad overlay once notify supplies a context. It reads the ad components from a future
 * and takes the fullscreen, landscape and scale settings from an optional orientation helper. It
 * then resolves the screen orientation and hands everything to Clock.launch as an
 * AdOverlayInfoParcel. The loaded flag from notify passes into the overlay state unchanged.
 */
package app.ads2;

import android.content.Context;

import overlay.Clock;
import ads.signals.AdsComponents;
import core.OverlayConfig;
import ads.overlay.OverlayCallbacks;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class OverlayLauncher implements ContextCallback {

    public final AdConfig2 config;
    public final ExecutingFuture<AdInspectorBase> adFuture;
    public final AdResponse requestInfo;
    public final AdWebView2 webView;
    public final MediaConfig targetingInfo;
    public final boolean useOrientationSettings;
    public final InterstitialProperties orientationHelper;

    @Override
    public final void notify(boolean loaded, Context context) {
        // The components come from adFuture's result; their adHolderProvider later supplies the
        // overlay callbacks for the parcel.
        AdInspectorBase componentHolder = (AdInspectorBase) AdsApi.Preconditions.getResult(adFuture);
        // Marks the web view as having a pending load before the overlay is built.
        webView.setHasPendingLoad(true);

        boolean landscape = false;
        boolean fullscreen = false;
        float scale = 0.0F;

        // Without orientation settings the overlay is always fullscreen; with them, the helper
        // decides.
        fullscreen = !useOrientationSettings || orientationHelper.isFullscreenRequested(true);

        // landscape and scale stay false and 0.0 unless orientation settings are used. With
        // settings off, for example, the config is (true, true, false, 0.0, loaded, fillParent,
        // false).
        if (useOrientationSettings) {
            landscape = orientationHelper.isBlurEnabled();
        }

        if (useOrientationSettings) {
            scale = orientationHelper.getBlurRadius();
        }

        boolean fillParent = requestInfo.placement;

        // Create overlay state
        OverlayConfig overlayState = new OverlayConfig(fullscreen, true, landscape, scale, loaded, fillParent, false);

        Clock timer = AdsComponents.instance.timer;

        // -1 means no orientation was requested; fall back to the targeting orientation
        int orientation = requestInfo.lastVisibility;
        if (orientation == -1) {
            if (targetingInfo.orientation != null) {
                int value = targetingInfo.orientation.value;
                // A targeting value of 1 maps to 7 and 2 maps to 6, so lastVisibility -1 with
                // targeting 2 gives the parcel 6.
                if (value == 1) {
                    orientation = 7;
                } else if (value == 2) {
                    orientation = 6;
                } else {
                    // Any other targeting value is logged, and the orientation falls back to
                    // lastVisibility, which is -1 in this branch.
                    AdsApi.Preconditions.logError("Error setting app open orientation; no targeting orientation available.");
                    orientation = requestInfo.lastVisibility;
                }
            } else {
                // A missing targeting orientation is handled the same way: logged, and left at -1.
                AdsApi.Preconditions.logError("Error setting app open orientation; no targeting orientation available.");
                orientation = requestInfo.lastVisibility;
            }
        }

        // Builds the parcel from the callbacks, the web view, the resolved orientation, the
        // config, the overlay state, and the request's base URL and HTML, then launches it in the
        // given context.
        Clock.launch(context, new AdOverlayInfoParcel((OverlayCallbacks) ((AppComponent) componentHolder).adHolderProvider.get(), webView, orientation, config, requestInfo.debugDialogString, overlayState, requestInfo.overlayCallbacks.baseUrl, requestInfo.overlayCallbacks.html, targetingInfo.adUnitId), true);
    }

    public OverlayLauncher(AdConfig2 config, ExecutingFuture<AdInspectorBase> adFuture, AdResponse requestInfo, AdWebView2 webView, MediaConfig targetingInfo, boolean useOrientationSettings, InterstitialProperties orientationHelper) {
        this.config = config;
        this.adFuture = adFuture;
        this.requestInfo = requestInfo;
        this.webView = webView;
        this.targetingInfo = targetingInfo;
        this.useOrientationSettings = useOrientationSettings;
        this.orientationHelper = orientationHelper;
    }
}
