/*
 * Callback contract for overlay mode changes and visibility changes.
 */
package ads.overlay;

public interface OverlayListener {
    void onModeChanged(int mode);

    void onVisibilityChanged(boolean visible);
}
