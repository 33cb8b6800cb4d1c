package app.ads2;

/** Owner of an ad overlay that switches between display modes when told by its listener. */
public interface OverlayHost {
    void handleModeChange(int mode);
}
