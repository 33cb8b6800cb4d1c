package app.ads2;

/**
 * The full-screen properties an interstitial's page sets through "/setInterstitialProperties"
 * (InterstitialPropertiesHandler): whether it asks for full screen, and whether and how much the
 * app behind the overlay is blurred. The overlay launchers read them into the OverlayConfig.
 */
public final class InterstitialProperties {
    private boolean set;
    private boolean fullscreenRequested;
    private boolean blur;
    private float blurRadius;

    public final synchronized void update(boolean fullscreenRequested, boolean blur, float blurRadius) {
        this.set = true;
        this.fullscreenRequested = fullscreenRequested;
        this.blur = blur;
        this.blurRadius = blurRadius;
    }

    /** What the page asked for, or defaultValue while it has set no properties. */
    public final synchronized boolean isFullscreenRequested(boolean defaultValue) {
        return this.set ? this.fullscreenRequested : defaultValue;
    }

    public final synchronized boolean isBlurEnabled() {
        return this.blur;
    }

    public final synchronized float getBlurRadius() {
        return this.blurRadius;
    }
}
