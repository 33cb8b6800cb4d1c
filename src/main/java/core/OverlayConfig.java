package core;

/**
 * How a full-screen ad overlay looks: full screen or not, immersive, its close button, and a
 * stored bitmap (by id, -1 for none) that may be blurred behind it. ads.signals.ParcelCreator
 * reads it from its parcel form.
 */
public final class OverlayConfig {
    public final boolean fullscreenRequested;
    public final boolean allowFullscreen;
    /** Third field of the parcel form; null when made here. */
    public final String type;
    public final boolean blur;
    public final float radius;
    public final boolean immersiveMode;
    public final boolean disableCustomClose;
    public final boolean hideCloseButton;
    public final int backgroundMode;

    public OverlayConfig(boolean fullscreenRequested, boolean allowFullscreen, boolean blur, float radius,
            boolean immersiveMode, boolean disableCustomClose, boolean hideCloseButton) {
        this(fullscreenRequested, allowFullscreen, blur, radius, -1, immersiveMode, disableCustomClose,
                hideCloseButton);
    }

    public OverlayConfig(boolean fullscreenRequested, boolean allowFullscreen, boolean blur, float radius,
            int backgroundMode, boolean immersiveMode, boolean disableCustomClose, boolean hideCloseButton) {
        this(fullscreenRequested, allowFullscreen, null, blur, radius, backgroundMode, immersiveMode,
                disableCustomClose, hideCloseButton);
    }

    /** The fields in the order of the parcel form. */
    public OverlayConfig(boolean fullscreenRequested, boolean allowFullscreen, String type, boolean blur,
            float radius, int backgroundMode, boolean immersiveMode, boolean disableCustomClose,
            boolean hideCloseButton) {
        this.fullscreenRequested = fullscreenRequested;
        this.allowFullscreen = allowFullscreen;
        this.type = type;
        this.blur = blur;
        this.radius = radius;
        this.backgroundMode = backgroundMode;
        this.immersiveMode = immersiveMode;
        this.disableCustomClose = disableCustomClose;
        this.hideCloseButton = hideCloseButton;
    }
}
