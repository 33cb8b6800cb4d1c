package app.ads2;

import java.util.Map;

import ads.overlay.AdOverlay;

/**
 * The "orientation" gmsg: the ad asks for "landscape" or "portrait" ("orientation"); the overlay
 * showing it takes that on, and any other value leaves the orientation unspecified.
 */
public final class OrientationHandler implements ContextParamsHandler<AdWebView2> {
    @Override
    public final void handle(AdWebView2 webView, Map<String, String> params) {
        AdOverlay overlay = webView.getAdSizeInfo();
        if (overlay == null) {
            return;
        }
        String orientation = params.get("orientation");
        // 6 and 7 are the sensor landscape and portrait orientations, as AdResponse maps them.
        int requested = "landscape".equalsIgnoreCase(orientation) ? 6
                : "portrait".equalsIgnoreCase(orientation) ? 7 : -1;
        overlay.setRequestedOrientation(requested);
    }
}
