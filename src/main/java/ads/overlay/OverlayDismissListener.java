package ads.overlay;

/**
 * Single-method callback for overlay dismissal.
 */
public interface OverlayDismissListener {

  void onDismissed();

} // end of OverlayDismissListener interface
