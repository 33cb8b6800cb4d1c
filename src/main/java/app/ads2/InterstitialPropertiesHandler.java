/*
 * Parses the three string parameters of the gmsg and stores them all at once in the shared
 * InterstitialProperties, which marks them as set.
 */
package app.ads2;

import java.util.Map;

import app.parse.AppLogs;

/**
 * The "/setInterstitialProperties" gmsg: "fullscreen" and "blur" ("1"/"true") and "blurRadius"
 * (a number) go into the interstitial's properties.
 */
public final class InterstitialPropertiesHandler implements ContextParamsHandler<AdWebView2> {
    public final InterstitialProperties properties;

    public InterstitialPropertiesHandler(InterstitialProperties properties) {
        this.properties = properties;
    }

    @Override
    public final void handle(AdWebView2 webView, Map<String, String> params) {
        // A missing or unparseable blurRadius leaves the radius at 0; a bad value is only logged
        // and does not stop the update.
        float radius = 0.0f;
        String radiusText = params.get("blurRadius");
        if (radiusText != null) {
            try {
                radius = Float.parseFloat(radiusText);
            } catch (NumberFormatException e) {
                AppLogs.logWarning("Invalid blurRadius in setInterstitialProperties: " + radiusText);
            }
        }
        // The update always runs, so a message that leaves out "fullscreen" or "blur" sets that
        // property to false instead of keeping the earlier value.
        this.properties.update(isTrue(params.get("fullscreen")), isTrue(params.get("blur")), radius);
    }

    private static boolean isTrue(String value) {
        // Only "1" or "true" in any letter case counts as true; null, "0", "yes" and anything else
        // count as false.
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
